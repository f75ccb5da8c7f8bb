/*
 * Adapts one object to many unrelated callback interfaces. The constructor decides what the
 * untyped slots target and state hold, and kind picks the branch in onSyncResult, onSuccess and
 * toString. Each media period event goes through resolveWindow and, when the period belongs to the
 * window in target, is posted as a runnable through the object in state. Observer add and remove
 * share a lock on the HashMap in state and notify on the main thread. Other methods cast target to
 * a bit matrix, a Room database, a bucket list, a manifest parser or a chat activity, so callers
 * must only use the methods matching the chosen constructor, or the casts throw
 * ClassCastException.
 */
package app.callback2;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.a1_2;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.c1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.camera2.internal.g0;
import androidx.core.util.Preconditions$zzc;
import androidx.lifecycle.h0_2;
import androidx.room.v_2;
import androidx.work.impl.WorkDatabase_Impl;

import app.callback.ActionRunnable;
import app.callback.DispatchRunnable;
import app.callback.PipelineState;
import app.callback.SurfaceOutputHandler;
import app.chat.callback3.DrmEventListener;
import app.futures.ErrorHandler;
import app.media.ChannelConfig;
import app.media.CommonUtils;
import app.media.ToastHelper;

import com.chat.base.common.TaskExecutor;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimit;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.google.android.exoplayer2.c2_2;
import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.l1_2;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.m1_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.n1_2;
import com.google.android.exoplayer2.p1_2;
import com.google.android.exoplayer2.q1_2;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelState;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.ChannelMembersManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlin.collections.e0_2;
import kotlin.reflect.jvm.internal.impl.load.java.y;

import conversation.ConversationStore;
import detector.RegionDetector;
import executor.Executors;
import extractor.ExtractorOutput;
import extractor.TrackOutput;
import functions.IndexedFunction;
import barcode.BitMatrix;
import listener.ResultListener;
import mediacore.FormatWriter;
import app.media2.MediaCallback;
import mediasource.LoadEventInfo;
import mediasource.MediaEventListener;
import mediasource.MediaLoadData;
import mediasource.MediaPeriodId;
import offline.FilterableManifest;
import registry.DecoderEntry;
import app.net.RequestCallback;
import app.channel.ChannelStateStore;
import ts.TrackIdGenerator;
import upstream.ManifestParser;
import upstream.SourceInputStream;
import util.Assertions;

public final class ChatDispatcher implements c1_2, ErrorHandler, MediaEventListener, DrmEventListener, RequestCallback, MediaCallback, y, ManifestParser, app.call.ChatCall,
        listener.ItemClickListener {
   /**
    * Fixed per instance: the Map constructor sets 9, the database one 0, the format-list one 4 and
    * the bit-matrix one 1, while the others take it from the caller.
    */
   public final int kind;
   /**
    * Untyped, like state; each method casts it to the type its role expects.
    */
   public Object target;
   public Object state;
   public ChatDispatcher(Map state) {
      kind = 9;
      this.target = state;
      this.state = new kotlin.reflect.jvm.internal.impl.storage.k_2(Preconditions$zzc.b("")).d(new IndexedFunction(this, 7));
   }
   /**
    * Leaves target and state null, so any method that dereferences them fails for an instance
    * built this way.
    */
   public ChatDispatcher(int kind, boolean ref) {
      this.kind = kind;
   }
   public ChatDispatcher(int validPresetSize) {
      kind = validPresetSize;
      // Kind 18 pairs an ordered bucket list with a map from bucket to entries, the layout that
      // getListFor and findResourceClasses expect.
      switch (kind) {
         case 18: {
            this.target = new ArrayList();
            this.state = new HashMap();
            break;
         }
         default: {
            this.target = new h0_2();
            this.state = new HashMap();
            break;
         }
      }
   }
   public ChatDispatcher(int kind, Object state, Object target) {
      this.kind = kind;
      this.state = state;
      this.target = target;
   }
   public ChatDispatcher(WorkDatabase_Impl database) {
      kind = 0;
      this.target = database;
      // The helper wraps the same database, so replaceEntity's insert runs inside that database's
      // transaction.
      this.state = new NotificationChannelHelper(database, 1);
   }
   public ChatDispatcher(List formats) {
      kind = 4;
      this.target = formats;
      // Holds one slot per format, filled in list order by buildTrackGroups; slots stay null until
      // it runs.
      this.state = new TrackOutput[formats.size()];
   }
    @Override
   public void onSyncResult(int action, String resultMessage) {
      // Kind 7 reports the sync as failed by passing null to the callback in target, ignoring both
      // arguments; every other kind forwards them to the listener in state.
      switch (kind) {
         case 7: {
            ((ISyncConversationChatBack) target).onBack(null);
            break;
         }
         default: {
            ((ResultListener) state).onResult(action, resultMessage);
            break;
         }
      }
   }
   public ChatDispatcher(BitMatrix image) throws NotFoundException {
      kind = 1;
      this.target = image;
      // The detector constructor can throw NotFoundException, which propagates and leaves no
      // instance.
      this.state = new RegionDetector(image);
   }
   public ChatDispatcher(Object target, int kind, Object state, boolean ref) {
      this.kind = kind;
      this.target = target;
      this.state = state;
   }
   /**
    * Moves each coordinate one unit away from the reference (x, y), and a tie moves it up by one.
    * For example, point (5, 5) with reference (10, 2) gives x 4 and y 6.
    */
   public static ResultPoint nudgePoint(ResultPoint point, float x, float y) {
      float newX = point.getX() < x ? point.getX() - 1f : point.getX() + 1f;
      float newY = point.getY() < y ? point.getY() - 1f : point.getY() + 1f;
      return new ResultPoint(newX, newY);
   }
   /**
    * Steps from p1 toward p2 by 1/(countAdditionalPoints + 1) of the gap. For example, p1 (0, 0),
    * p2 (9, 3) and count 2 give (3, 1).
    */
   public static ResultPoint interpolatePoint(final ResultPoint p1, final ResultPoint p2, final int countAdditionalPoints) {
      final float newX = p1.getX() + (p2.getX() - p1.getX()) / (countAdditionalPoints + 1);
      final float newY = p1.getY() + (p2.getY() - p1.getY()) / (countAdditionalPoints + 1);
      return new ResultPoint(newX, newY);
   }

    @Override
   public void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
      // A null pair means the period is not in this window, and the event is dropped without
      // notice.
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new k1_2(this, pair, loadInfo, loadData, 2));
      }
   }

    @Override
   public void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException e1, boolean wasCanceled) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new n1_2(this, pair, loadInfo, loadData, e1, wasCanceled, 0));
      }
   }

    @Override
   public void a(b1_2 observer) {
      // Locking the map keeps removal atomic against a concurrent b() for the same observer.
      synchronized ((HashMap) state) {
         final v0_2 wrapper = (v0_2) ((HashMap) state).remove(observer);
         if (wrapper != null) {
            // The flag is cleared under the lock, before the main-thread runnable runs.
            wrapper.a.set(false);
            Executors.mainThreadExecutor().execute(new ActionRunnable(8, this, wrapper));
         }
      }
   }

    @Override
   public void b(Executor executor, b1_2 observer) {
      synchronized ((HashMap) state) {
         // Registering an observer again replaces its wrapper and clears the old one's flag, so
         // only the newest executor is live.
         final v0_2 previous = (v0_2) ((HashMap) state).get(observer);
         if (previous != null) {
            previous.a.set(false);
         }
         // The cast means an observer of any other type throws ClassCastException here, after the
         // previous wrapper's flag is already cleared.
         final v0_2 item = new v0_2(executor, (androidx.camera.view.a_2) observer);
         ((HashMap) state).put(observer, item);
         // Both the old wrapper, which may be null, and the new one are handed to a single
         // main-thread runnable.
         Executors.mainThreadExecutor().execute(new DispatchRunnable(this, 3, previous, item));
         return;
      }
   }

    @Override
   public void onMediaFormat(int windowIndex, MediaPeriodId periodId, int value) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new androidx.activity.m_2(this, pair, value, 9));
      }
   }

    @Override
   public void onFailure(final Throwable throwable) {
      int targets = ((PipelineState) target).targets;
      // Only a CancellationException while targets equals 2 takes the first logging call, which
      // gets no throwable; any other failure is logged with a message built from targets, together
      // with the throwable.
      if (targets == 2 && throwable instanceof CancellationException) {
         a1_2.a("DualSurfaceProcessorNode", Preconditions$zzc.b(""));
      }
      else {
         a1_2.h("DualSurfaceProcessorNode", new StringBuilder(Preconditions$zzc.b("")).append(e0_2.h(targets)).toString(), throwable);
      }
   }
   /**
    * Creates one track per format through the extractor output, checks the format's mime type,
    * copies its fields into a new format object and stores the track in the matching state slot.
    */
   public void buildTrackGroups(final ExtractorOutput extractorOutput, final TrackIdGenerator idGenerator) {
      for (int i = 0; i < ((TrackOutput[]) state).length; ++i) {
         idGenerator.a();
         idGenerator.b();
         final TrackOutput track = extractorOutput.x(idGenerator.d, 3);
         final n0_2 format = (n0_2) ((List) target).get(i);
         final String sampleMimeType = format.l;
         // The check passes only when the mime type equals one of the two constant strings; a null
         // mime type never matches.
         final boolean supported = Preconditions$zzc.b("").equals(sampleMimeType) || Preconditions$zzc.b("").equals(sampleMimeType);
         Assertions.g(new StringBuilder(Preconditions$zzc.b("")).append(sampleMimeType).toString(), supported);
         String formatId;
         // A format without its own id takes one from the generator, after one more b() call.
         if ((formatId = format.a) == null) {
            idGenerator.b();
            formatId = idGenerator.e;
         }
         final m0_2 m0 = new m0_2();
         m0.a = formatId;
         m0.k = sampleMimeType;
         m0.d = format.d;
         m0.c = format.c;
         m0.C = format.D;
         m0.m = format.n;
         FormatWriter.write(m0, track);
         ((TrackOutput[]) state)[i] = track;
      }
   }

    @Override
   public void onUpstreamError(int windowIndex, MediaPeriodId periodId, Exception e1) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) this.state).i.c(new DispatchRunnable(this, 7, pair, e1));
      }
   }

    @Override
   public void onLoadCanceled(int windowIndex, MediaPeriodId periodId) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new l1_2(this, pair, 1));
      }
   }

   /**
    * Returns (value + window.d, resolved id). A null periodId gives a pair with a null id and is
    * never rejected. Otherwise the first entry in window.c whose d equals periodId.d yields a copy
    * of the id keyed by the pair (window.b, periodId.a). If no entry matches, the result is null.
    */
   public Pair resolveWindow(final int value, final MediaPeriodId periodId) {
      final p1_2 window = (p1_2) target;
      MediaPeriodId resolvedId = null;
      if (periodId != null) {
         for (int i = 0; i < window.c.size(); ++i) {
            if (((MediaPeriodId) window.c.get(i)).d == periodId.d) {
               final Object uid = window.b;
               // reads a static of the timeline class before the uid is resolved
               int timelineField = c2_2.k;
               resolvedId = periodId.b(Pair.create(uid, periodId.a));
               break;
            }
         }
         if (resolvedId == null) {
            return null;
         }
      }
      // For example, value 2 with window.d 5 gives a first element of 7.
      return Pair.create(value + window.d, resolvedId);
   }

   /**
    * Binds s as parameter 1 and returns the first column of the first row. It returns null when
    * there is no row or that column is NULL.
    */
   public Long findRowId(final String s) {
      final v_2 statement = v_2.p(1, Preconditions$zzc.b(""));
      statement.j(1, s);
      androidx.room.r database = (WorkDatabase_Impl) target;
      database.b();
      Long value = null;
      final Cursor cursor = database.k(statement, null);
      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : value;
      } finally {
         cursor.close();
         statement.A();
      }
   }

   /**
    * Records each bucket name once, in first-use order, and creates its list on first request. The
    * returned list is the one stored in the map, so a caller adding to it changes the registry
    * directly.
    */
   public synchronized List getListFor(final String bucket) {
      if (!((ArrayList) this.target).contains(bucket)) {
         ((ArrayList) this.target).add(bucket);
      }
      List<DecoderEntry> list;
      if ((list = (List<DecoderEntry>) ((HashMap) this.state).get(bucket)) == null) {
         list = new ArrayList<DecoderEntry>();
         ((HashMap) this.state).put(bucket, list);
      }
      return list;
   }

    @Override
   public void onLoadFinished(int windowIndex, MediaPeriodId periodId) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new l1_2(this, pair, 2));
      }
   }

   /**
    * Walks the buckets in registration order and keeps each entry's resource class once. An entry
    * counts when its data class accepts dataClass and its resource class is a subtype of
    * resourceClass. For example, an entry of Object to String queried with (Integer, CharSequence)
    * adds String.
    */
   public synchronized ArrayList findResourceClasses(Class dataClass, Class resourceClass) {
      ArrayList result = new ArrayList<>();
      for (String bucket : (ArrayList<String>) target) {
         List entries = (List) ((HashMap) this.state).get(bucket);
         if (entries == null) {
            continue;
         }
         for (DecoderEntry entry : (List<DecoderEntry>) entries) {
            // The contains check keeps the result free of duplicates while holding the first-seen
            // order.
            if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
               result.add(entry.resourceClass);
            }
         }
      }
      return result;
   }

   public void replaceEntity(final PreferenceEntry entry) {
      androidx.room.r database = (WorkDatabase_Impl) target;
      database.b();
      // The insert runs between c() and m(); j() sits in finally, so it still runs when insert
      // throws, and m() is then skipped.
      database.c();
      try {
         ((NotificationChannelHelper) state).insert(entry);
         database.m();
      }
      finally {
         database.j();
      }
   }

   public boolean isInside(final ResultPoint point) {
      // Accepts x from 0 to target.a - 1 inclusive, but y must be above 0, so a point with y
      // exactly 0 is rejected while x 0 is accepted.
      if (point.getX() >= 0.0f && point.getX() <= ((BitMatrix) this.target).a - 1 && point.getY() > 0.0f) {
         if (point.getY() <= ((BitMatrix) this.target).b - 1) {
            return true;
         }
      }
      return false;
   }

    @Override
   public Object loadDocument(Uri uri, SourceInputStream input) throws IOException {
      // Parsing is delegated to the parser in target. A null or empty key list in state returns
      // the whole manifest, and otherwise a copy filtered to those keys.
      final FilterableManifest manifest = (FilterableManifest) ((ManifestParser) this.target).loadDocument(uri, input);
      List keys = (List) state;
      return keys != null && !keys.isEmpty() ? (FilterableManifest) manifest.a(keys) : manifest;
   }

    @Override
   public void onSuccess(Object result) {
      switch (kind) {
         case 3: {
            androidx.camera.core.q1_2 output = (androidx.camera.core.q1_2) result;
            try {
               // lets the checked exception of the handler be caught here
               if (false) {
                  throw (ProcessingException) null;
               }
               ((SurfaceOutputHandler) ((g0) state).a).onSurfaceOutput(output);
            } catch (ProcessingException e1) {
               a1_2.c("DualSurfaceProcessorNode", Preconditions$zzc.b(""), e1);
            }
            break;
         }
         case 7: {
            WKSyncChat chat = (WKSyncChat) result;
            var callback = ((ISyncConversationChatBack) this.target);
             // Rejects a result that is null, has an empty uid or belongs to a uid other than the
             // logged-in user's, reporting null to the callback.
             if (chat == null || TextUtils.isEmpty(chat.uid) || !chat.uid.equals(AppConfig.getUid())) {
                 callback.onBack(null);
                 return;
             }
             if (CommonUtils.isNotEmptyList(chat.conversations)) {
                 ConversationStore.INSTANCE.getClass();
             }
             List<WKChannelState> channel_status = chat.channel_status;
             var store = ((ChannelStateStore) this.state);
             store.channelStates = channel_status;
             // The callback receives the chat before the store is processed.
             callback.onBack(chat);
             // Resetting the index and version to 0 before process and dispatch makes the store
             // start again from the first of the new channel states.
             store.index = 0;
             ChannelStateStore.setVersion(store, 0L);
             store.process();
             store.dispatch();
             // Posts a runnable to the main looper 300 ms later, after dispatch has returned.
             new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.camera2.internal.j_2(1), 300L);
             break;
         }
         default: {
            CommonResponse response = (CommonResponse) result;
            // The default kind refreshes the personal channel whose id is in target, then reports
            // the response status and message to the listener in state.
            TaskExecutor.INSTANCE.updateChannel((String) this.target, WKChannelType.PERSONAL, null);
            int status = response.status;
            String msg = response.msg;
            ((ResultListener) this.state).onResult(status, msg);
            break;
         }
      }
   }

   public void openUserSearch(String phone) {
      var activity = ((ChatActivity) target);
      // The number travels as the "phone" extra and is started from the chat activity held in
      // target.
      Intent intent = new Intent(activity, SearchUserActivity.class);
      intent.putExtra("phone", phone);
      activity.startActivity(intent);
   }

   /** A mention in a message (ActionDispatcher kind 11: the user, and the group it was made in): the user's info. */
   @Override
   public void onItemClick(String uid, String groupId) {
      showMemberInfo(uid, groupId);
   }

   /**
    * Shows a user's member info when the current user is a group member with a nonzero role, or
    * the user is a friend. Otherwise it checks the account-level scan limit, then the channel's
    * scan setting, and shows a no-permission toast when neither equals 1.
    */
   public void showMemberInfo(String uid, String code) {
      app.message.AppConfig scanHandler = (app.message.AppConfig) state;
      ChannelMembersManager channelMembersManager = WKIM.getInstance().getChannelMembersManager();
      ChatActivity activity = (ChatActivity) target;
      // Looks up the current user in this chat's channel, treated as a group channel.
      WKChannelMember member = channelMembersManager.getMember(activity.getChannel().channelID, WKChannelType.GROUP, AppConfig.getUid());
      if ((member == null || !member.memberUID.equals(AppConfig.getUid()) || member.role == 0)
              && !ChannelManager.getInstance().isFriend(uid)) {
         UserLimit limit = AppConfig.getUserInfo().limit;
         // A missing limit counts as 0, so the decision falls through to the channel setting.
         if ((limit != null ? limit.enableScanMemberInfo.intValue() : 0) == 1) {
            app.message.AppConfig.showMemberInfo(scanHandler, uid, code, activity);
         } else {
            String channelID = activity.getChannel().channelID;
            byte channelType = activity.getChannel().channelType;
            int setting = ChannelConfig.INSTANCE.getScanSetting(channelID, channelType);
            android.support.v4.media.session.f_2.M(setting, Preconditions$zzc.b(""), "ScanMemberInfo");
            if (setting == 1) {
               app.message.AppConfig.showMemberInfo(scanHandler, uid, code, activity);
            } else {
               String message = activity.getString(R.string.no_permission_scan_member_info);
               ToastHelper.INSTANCE.show(message);
            }
         }
      } else {
         app.message.AppConfig.showMemberInfo(scanHandler, uid, code, activity);
      }
   }

    @Override
   public void onDownstreamStart(int windowIndex, MediaPeriodId periodId) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new l1_2(this, pair, 0));
      }
   }

    @Override
   public void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
      // The started, completed and upstream-load events share one runnable class and differ only
      // in the tags 2, 0 and 1.
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) this.state).i.c(new k1_2(this, pair, loadInfo, loadData, 0));
      }
   }

    @Override
   public String toString() {
      switch (kind) {
         case 15: {
            // Kind 15 joins the two strings, and a null slot appears as "null"; any other kind
            // uses Object's identity string.
            return (String) target + "" + (String) state;
         }
         default: {
            return super.toString();
         }
      }
   }

    @Override
   public void onUpstreamLoad(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) this.state).i.c(new k1_2(this, pair, loadInfo, loadData, 1));
      }
   }

   // Bresenham walk between the two points, counting colour changes along the line
   public int countTransitions(final ResultPoint from, final ResultPoint to) {
      int fromX = (int) from.getX();
      int fromY = (int) from.getY();
      int toX = (int) to.getX();
      final BitMatrix image = (BitMatrix) this.target;
      // Only toY is clamped, to the last row b - 1; the other coordinates are used as given.
      int toY = Math.min(image.b - 1, (int) to.getY());
      // Swapping makes the loop run along the longer axis, and each sample swaps the coordinates
      // back.
      final boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
      if (steep) {
         int temp = fromX;
         fromX = fromY;
         fromY = temp;
         temp = toX;
         toX = toY;
         toY = temp;
      }
      final int dx = Math.abs(toX - fromX);
      final int dy = Math.abs(toY - fromY);
      // Starting at -dx/2 makes y step at the midpoint. For example, (0,0) to (4,2) samples (0,0),
      // (1,0), (2,1) and (3,1).
      int error = -dx / 2;
      final int yStep = fromY < toY ? 1 : -1;
      final int xStep = fromX < toX ? 1 : -1;
      int transitions = 0;
      // The start pixel's colour is the baseline, so the first iteration compares it with itself
      // and never counts a change.
      boolean inBlack = image.c(steep ? fromY : fromX, steep ? fromX : fromY);
      // The loop stops when x reaches toX, so the end pixel itself is never sampled.
      for (int x = fromX, y = fromY; x != toX; x += xStep) {
         final boolean isBlack = image.c(steep ? y : x, steep ? x : y);
         if (isBlack != inBlack) {
            ++transitions;
            inBlack = isBlack;
         }
         error += dy;
         if (error > 0) {
            // The walk breaks early instead of stepping y past toY.
            if (y == toY) {
               break;
            }
            y += yStep;
            error -= dx;
         }
      }
      return transitions;
   }

    @Override
   public void onDownstreamEnded(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new m1_2(this, pair, loadData, 1));
      }
   }

    @Override
   public void onUpstreamStarted(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData) {
      Pair pair = this.resolveWindow(windowIndex, periodId);
      if (pair != null) {
         ((q1_2) state).i.c(new m1_2(this, pair, loadData, 0));
      }
   }
}

/*
 * Resolves a server id into an OssInfo and then into working endpoints by racing probe tasks on a
 * thread pool and keeping the first usable answer. resolveServerId fans ServerIdProbe tasks out
 * over URLs, such as those formatUrls builds from templates, and returns the first OssInfo whose
 * id exists. configureEndpoints then races EndpointProbe tasks over the HTTP nodes and, only if
 * one succeeds, firstResponding over the TCP nodes, writing both into a BootInfo. Each race ends
 * by cancelling its leftover futures through cancelAll.
 */
package app.server;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;

import app.animation2.Logger;
import app.callback.DispatchRunnable;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;

import probe.EndpointProbe;
import probe.ServerIdProbe;

import app.request.ServerRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServerIdManager {
    public static volatile ServerIdManager instance;
    /**
     * Eight core threads grow to 64 and idle extras stop after ten seconds; the SynchronousQueue
     * holds no backlog, so once all 64 are busy CallerRunsPolicy runs a task on the submitting
     * thread.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(8, 64, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadPoolExecutor.CallerRunsPolicy());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Cancels with interruption each non-null future that has not finished; finished futures and
     * nulls are skipped, so a second call over the same list does nothing more.
     */
    public static void cancelAll(ArrayList futures) {
        Iterator it = futures.iterator();
        while (it.hasNext()) {
            Future next = (Future) it.next();
            if (next != null && !next.isDone()) {
                next.cancel(true);
            }
        }
    }

    /**
     * Fills each template's format slot with serverId, keeping list order; a null or empty list
     * gives an empty list, and a template needing more than one argument makes String.format
     * throw.
     */
    public static ArrayList formatUrls(String serverId, List list) {
        ArrayList urls = new ArrayList();
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String template = (String) it.next();
                Object[] args = new Object[1];
                args[0] = serverId;
                urls.add(String.format(template, args));
            }
        }
        return urls;
    }

    // Probes all TCP nodes and returns the first address that answers within five seconds
    public static String firstResponding(ExecutorService executor, List list) {
        String firstRespondingIp = null;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Capacity equals the node count, so the queue can hold one entry per node.
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(list.size());
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        ArrayList futures = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            futures.add(executor.submit(new DispatchRunnable(((OssInfo.EndpointsDTO.NodeInfo) it.next()).getIp(), 11, concurrentHashMap, arrayBlockingQueue)));
        }
        try {
            try {
                // Waits at most five seconds for the first entry any task puts in the queue; a
                // timeout gives null, and an interrupt restores the interrupt flag and also gives
                // null.
                firstRespondingIp = (String) arrayBlockingQueue.poll(5L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return firstRespondingIp;
        } finally {
            cancelAll(futures);
        }
    }

    public static ServerIdManager getInstance() {
        if (instance == null) {
            synchronized (ServerIdManager.class) {
                if (instance == null) {
                    instance = new ServerIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an empty list, probes a single URL directly on the calling thread, and
     * otherwise races one ServerIdProbe per URL on the executor.
     */
    public static OssInfo resolveServerId(ThreadPoolExecutor executor, String uuid, List urls) {
        if (urls.isEmpty()) {
            Logger.error("ServerIDManager", Preconditions$zzc.b("") + uuid);
            return null;
        }
        if (urls.size() == 1) {
            try {
                return new ServerIdProbe(uuid, (String) urls.get(0)).call();
            } catch (Exception e) {
                Logger.error("ServerIDManager", Preconditions$zzc.b("") + ((String) urls.get(0)) + Preconditions$zzc.b("") + e);
                e.printStackTrace();
                return null;
            }
        }
        ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(executor);
        ArrayList futures = new ArrayList();
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            futures.add(executorCompletionService.submit(new ServerIdProbe(uuid, (String) it.next())));
        }
        try {
            for (int i = 0; i < urls.size(); i++) {
                // Each poll waits up to six seconds and a timeout does not stop the loop, so with
                // three URLs the call can block for about 18 seconds; results that are null or
                // whose id does not exist are skipped.
                Future take = executorCompletionService.poll(6L, TimeUnit.SECONDS);
                if (take != null) {
                    try {
                        OssInfo ossInfo = (OssInfo) take.get();
                        if (ossInfo != null && ossInfo.isIdExist()) {
                            cancelAll(futures);
                            return ossInfo;
                        }
                    } catch (ExecutionException unused) {
                        Logger.warn("ServerIDManager", Preconditions$zzc.b(""));
                    }
                }
            }
            return null;
        } catch (Exception e2) {
            Logger.error("ServerIDManager", Preconditions$zzc.b("") + e2.getMessage());
            return null;
        } finally {
            cancelAll(futures);
        }
    }

    // Picks the first HTTP node that answers as API url, then the first answering TCP node
    public static void configureEndpoints(OssInfo ossInfo, ExecutorService executor, BootInfo data) {
        Logger.debug("ServerIDManager", Preconditions$zzc.b("") + ossInfo.getBan());
        // getEndpoints() is dereferenced without a check, so the OssInfo passed in must carry
        // endpoints.
        List<OssInfo.EndpointsDTO.NodeInfo> http = ossInfo.getEndpoints().getHttp();
        String httpBaseUrl = null;
        if (http != null && !http.isEmpty()) {
            ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(executor);
            ArrayList futures = new ArrayList();
            for (OssInfo.EndpointsDTO.NodeInfo node : http) {
                EndpointProbe probe = new EndpointProbe();
                probe.node = node;
                futures.add(executorCompletionService.submit(probe));
            }
            try {
                int i = 0;
                while (true) {
                    if (i >= http.size()) {
                        break;
                    }
                    // Unlike resolveServerId, a ten-second timeout here ends the search at once,
                    // while an empty or failed probe only moves on to the next result.
                    Future take = executorCompletionService.poll(10L, TimeUnit.SECONDS);
                    if (take == null) {
                        break;
                    }
                    try {
                        String url = (String) take.get();
                        if (!TextUtils.isEmpty(url)) {
                            cancelAll(futures);
                            httpBaseUrl = url;
                            break;
                        }
                    } catch (ExecutionException unused) {
                        Logger.warn("ServerIDManager", Preconditions$zzc.b(""));
                    }
                    i++;
                }
            } catch (Exception e) {
                Logger.error("ServerIDManager", Preconditions$zzc.b("") + e.getMessage());
            } finally {
                cancelAll(futures);
            }
        } else {
            Logger.error("ServerIDManager", Preconditions$zzc.b(""));
        }
        // The API url is written even when no node answered, leaving it null; the TCP address is
        // probed and set only after an HTTP url was found, otherwise it is left untouched.
        data.setApiUrl(httpBaseUrl);
        if (!TextUtils.isEmpty(httpBaseUrl)) {
            Logger.info("ServerIDManager", Preconditions$zzc.b("") + httpBaseUrl);
            String tcpAddress = firstResponding(executor, ossInfo.getEndpoints().getTcp());
            Logger.info("ServerIDManager", Preconditions$zzc.b("") + tcpAddress);
            data.setTcpAddress(tcpAddress);
        }
    }

    public final void enqueue(ServerRequest request) {
        // Once closed is set, requests are logged and dropped instead of being run.
        if (this.closed.get()) {
            Logger.warn("ServerIDManager", Preconditions$zzc.b(""));
            return;
        }
        // Under CallerRunsPolicy this may run the task on the caller's thread when the pool is
        // saturated.
        this.executor.execute(new DeferredTask(0, this, request));
    }
}

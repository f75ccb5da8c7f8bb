/*
 * Collects stateless helpers for a chat client. They format byte sizes, size image bubbles from
 * the screen metrics and build layout params whose sizes are in dp. They also register
 * notification channels and fill notification builders, style message text with mention and link
 * spans, and run AES string encryption and decryption. The file helpers unwrap a format whose
 * 128-byte header is masked with the file's last 32 bytes: decryptStream creates intermediate
 * files through createTempDecryptFile under externalFilesPath, and reads the mask with
 * readTailBytes. Most failures are printed and turned into null, false or a partial result, while
 * the methods declaring IOException let it propagate.
 */
package app.media

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.media.AudioAttributes
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.util.`Preconditions$zzc`

import app.media2.ChatCallbackHandler
import app.callback.ActionDispatcher
import app.callback2.ChatDispatcher
import app.callback2.MultiCallback
import app.paint.PaintHolder
import app.span.NormalClickableSpan
import app.notification.NotificationBuilder
import app.notification.NotificationSoundHelper
import app.AppContext
import bundle.ContactsRefreshTask
import com.chat.base.R
import com.chat.base.config.AppConfig
import com.chat.base.ui.components.NormalClickableContent
import com.google.android.exoplayer2.h0_2
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Objects

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * CommonUtils 是应用内的通用工具类，提供了一系列帮助方法来处理各种常见任务。
 */
object CommonUtils {

    // 静态变量
    @JvmField
    val sharedPool = ChatCallbackHandler(19)
    @JvmField
    val sharedHelper = h0_2()

    /**
     * 将文件大小转换为人类可读的字符串格式。
     *
     * @param fileS 文件大小（字节）
     * @return 格式化后的字符串表示
     */
    fun formatSize(fileS: Double): String {
        // Each step divides by 1024 and stops at the first unit whose value is below 1. For
        // example, 1536.0 gives kiloByte 1.5 and returns "1.50". Only the byte case carries a
        // suffix: 512.0 returns "512.0Byte".
        val kiloByte = fileS / 1024.0
        if (kiloByte < 1) {
            return fileS.toString() + "Byte"
        }
        val megaByte = kiloByte / 1024.0
        if (megaByte < 1) {
            // The BigDecimal is built from the Double's decimal string, so HALF_UP rounds the
            // printed value. For example, 1.005 becomes 1.01, where the raw binary double would
            // round to 1.00.
            return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
        }
        val gigaByte = megaByte / 1024.0
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
        }
        val teraBytes = gigaByte / 1024.0
        if (teraBytes < 1) {
            return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
        }
        // Here the BigDecimal is built from the double itself, so the rounding sees its exact
        // binary expansion rather than its printed form.
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
    }

    /**
     * 根据给定的宽度和高度计算理想的图片显示尺寸。
     *
     * @param width  图片原始宽度
     * @param height 图片原始高度
     * @return 一个包含适合显示的宽度和高度的数组
     */
    @JvmStatic
    fun computeImageSize(width: Int, height: Int): IntArray {
        // The bubble is capped at half the screen width and a quarter of the screen height. An
        // image within both caps keeps the full cap box, maxW by maxH.
        val display = DisplayUtils.displayMetrics
        val maxW = display.widthPixels / 2
        val maxH = display.heightPixels / 4

        var w = maxW
        var h = maxH

        // Square images are shown as a maxW by maxW square, whatever their real size.
        if (width == height) {
            h = maxW
        } else if (width > height && width >= maxW) {
            // A wide image is scaled so that its width fits maxW. On a 1080x1920 screen, a
            // 2160x1080 image gives maxW 540 and scale 4, so h is 270, which is above the floor of
            // 180.
            val scale = width.toFloat() / maxW
            h = (height / scale).toInt()
            if (h < display.widthPixels / 6) {
                h = display.heightPixels / 6
            }
        } else if (height > width && height > h) {
            // A tall image is scaled so that its height fits maxH. On a 1080x1920 screen, a
            // 1000x2000 image gives maxH 480 and scale about 4.17, so w is 240.
            val scale = height.toFloat() / maxH
            w = (width / scale).toInt()
            if (w < display.widthPixels / 6) {
                w = display.heightPixels / 6
            }
        }

        if (w < DisplayUtils.dipToPx(120f)) {
            // Height grows by the fraction by which the width fell short of 120dp, so narrow
            // images become taller. At density 3, w = 240 against 360px gives h = (1 - 0.667 + 1)
            // * 480 = 640, and then w becomes 360.
            h = ((1f - w.toFloat() / DisplayUtils.dipToPx(120f) + 1f) * h).toInt()
            w = DisplayUtils.dipToPx(120f)
        }

        val out = intArrayOf(w, h)
        // A final 130dp width floor is applied after the height is settled, so the height is not
        // rescaled for it. At density 3 the width becomes 390.
        if (out[0] < DisplayUtils.dipToPx(130f)) {
            out[0] = DisplayUtils.dipToPx(130f)
        }

        return out
    }

    /**
     * Hashes the input string's UTF-8 bytes and renders each byte as two lowercase hex digits. A
     * null input throws from the !!, and null is returned only when the algorithm lookup throws
     * NoSuchAlgorithmException.
     */
    fun toHexDigest(input: String?): String? {
        try {
            val messageDigest = MessageDigest.getInstance("")
            val mdbytes = messageDigest.digest(input!!.toByteArray())
            val hexString = StringBuilder()
            for (b in mdbytes) {
                // Masking with 0xff maps signed bytes to 0..255: byte -1 becomes 255, which prints
                // as "ff". Values under 16 get a leading zero, so 10 prints as "0a".
                val value = b.toInt() and 0xff
                if (value < 16) {
                    hexString.append("0")
                    hexString.append(Integer.toHexString(value))
                } else {
                    hexString.append(Integer.toHexString(value))
                }
            }
            return hexString.toString()
        } catch (ignored: NoSuchAlgorithmException) {
            ignored.printStackTrace()
        }
        return null
    }

    fun toPixels(value: Float): Int {
        // Negative values pass through unchanged, so the LayoutParams constants MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) survive. Zero and positive values are treated as dp.
        return if (value < 0) value.toInt() else DisplayUtils.dipToPx(value)
    }

    @JvmStatic
    fun isEmptyList(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A missing
     * network, or any exception from the lookup, gives false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        try {
            val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isNotEmptyList(list: List<*>?): Boolean {
        return list != null && !list.isEmpty()
    }

    fun notifyNotification(context: Context, id: Int, notification: Notification?) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same id replaces the notification already shown under that id.
        nm.notify(id, notification)
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, needScan: Boolean, result: ResultCallback?) {
        // The file name starts with the current time in milliseconds. The image is written as a
        // JPEG at quality 100 into AppConfig.imageSaveDir.
        val fileName = System.currentTimeMillis().toString() + `Preconditions$zzc`.b("")
        val file = File(AppConfig.imageSaveDir, fileName)
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The callback receives the path even when writing threw, because the IOException above is
        // only printed.
        result?.onResult(file.absolutePath)
        if (needScan) {
            try {
                // insertImage adds the saved file to the MediaStore images collection, and the
                // broadcast that follows asks the media scanner to index the path.
                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.absolutePath)))
        }
    }

    /**
     * Only the first character is upper-cased and the rest is left as it is, so "pixel x" becomes
     * "Pixel x". Null or empty input returns an empty string.
     */
    fun capitalize(string: String?): String {
        if (string == null || string.isEmpty()) {
            return ""
        }
        val first = string[0]
        if (Character.isUpperCase(first)) {
            return string
        } else {
            return Character.toUpperCase(first).toString() + string.substring(1)
        }
    }

    /**
     * Copies in 2048-byte chunks until read returns -1. Copy errors are swallowed, and both
     * streams are closed in the finally block, output first, so callers must not reuse either
     * stream.
     */
    fun copyStream(input: InputStream, output: FileOutputStream) {
        val buffer = ByteArray(2048)
        val bufferedInputStream = BufferedInputStream(input, 2048)
        val bufferedOutputStream = BufferedOutputStream(output, 2048)
        try {
            var len: Int
            while ((bufferedInputStream.read(buffer, 0, 2048).also { len = it }) != -1) {
                bufferedOutputStream.write(buffer, 0, len)
            }
            bufferedOutputStream.flush()
        } catch (ignored: Exception) {
        } finally {
            try {
                bufferedOutputStream.close()
                bufferedInputStream.close()
            } catch (ignored: Exception) {
            }
        }
    }

    fun createMatchWidthFrameParams(fh: Float): FrameLayout.LayoutParams {
        // Passing -1 to toPixels keeps MATCH_PARENT as the width, while fh is taken as dp unless
        // it is negative.
        return FrameLayout.LayoutParams(toPixels(-1f), toPixels(fh))
    }

    fun createFrameParamsWithMargins(
        w: Int, h: Float, gravity: Int, leftMargin: Float, topMargin: Float, rightMargin: Float, bottomMargin: Float
    ): FrameLayout.LayoutParams {
        // Width and height go through toPixels, but the margins are converted with dipToPx
        // directly, so the margins get no negative passthrough.
        val res = FrameLayout.LayoutParams(toPixels(w.toFloat()), toPixels(h), gravity)
        res.setMargins(
            DisplayUtils.dipToPx(leftMargin),
            DisplayUtils.dipToPx(topMargin),
            DisplayUtils.dipToPx(rightMargin),
            DisplayUtils.dipToPx(bottomMargin)
        )
        return res
    }

    fun createFrameParams(w: Int, h: Int, gravity: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(toPixels(w.toFloat()), toPixels(h.toFloat()), gravity)
    }

    fun createWeightedLinearParams(fh: Int): LinearLayout.LayoutParams {
        // The height is WRAP_CONTENT and the weight is 1, so this child shares leftover space
        // along the parent's orientation with the other weighted children.
        val res = LinearLayout.LayoutParams(toPixels(fh.toFloat()), toPixels(-2f), 1f)
        res.gravity = Gravity.CENTER
        return res
    }

    fun createLinearParams(w: Int, h: Int): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(toPixels(w.toFloat()), toPixels(h.toFloat()))
    }

    fun createLinearParamsWithMargins(
        w: Int, h: Int, leftMargin: Float, topMargin: Float, rightMargin: Float, bottomMargin: Float
    ): LinearLayout.LayoutParams {
        val res = LinearLayout.LayoutParams(toPixels(w.toFloat()), toPixels(h.toFloat()))
        res.setMargins(
            DisplayUtils.dipToPx(leftMargin),
            DisplayUtils.dipToPx(topMargin),
            DisplayUtils.dipToPx(rightMargin),
            DisplayUtils.dipToPx(bottomMargin)
        )
        return res
    }

    fun createLinearParamsWithGravity(w: Int, h: Int, gravity: Int): LinearLayout.LayoutParams {
        val res = LinearLayout.LayoutParams(toPixels(w.toFloat()), toPixels(h.toFloat()))
        res.gravity = gravity
        return res
    }

    fun createLinearParamsFull(
        w: Int, h: Int, gravity: Int, leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int
    ): LinearLayout.LayoutParams {
        // The integer margins are widened to float only to reuse the dp conversion.
        val res = LinearLayout.LayoutParams(toPixels(w.toFloat()), toPixels(h.toFloat()))
        res.setMargins(
            DisplayUtils.dipToPx(leftMargin.toFloat()),
            DisplayUtils.dipToPx(topMargin.toFloat()),
            DisplayUtils.dipToPx(rightMargin.toFloat()),
            DisplayUtils.dipToPx(bottomMargin.toFloat())
        )
        res.gravity = gravity
        return res
    }

    fun buildChannelNotification(
        context: Context,
        trackInfo: ChannelConfig,
        title: CharSequence?,
        message: CharSequence?,
        intent: Intent?
    ): NotificationBuilder {
        // From API 26 the channel is registered first, because the builder is bound to the channel
        // id. Below API 26 the priority, sound and vibration set on the builder carry the same
        // settings.
        val sdkInt = Build.VERSION.SDK_INT
        val id = trackInfo.key
        val sound = trackInfo.uri
        val pattern = trackInfo.offsets
        val importance = trackInfo.type
        if (sdkInt >= Build.VERSION_CODES.O) {
            SdkCompat.warmUpSecond()
            val channel = SdkCompat.createChannel(importance, id, trackInfo.label)
            channel.description = trackInfo.tag
            channel.vibrationPattern = pattern
            // A null sound in the config falls back to the system default notification sound, both
            // on the channel here and on the builder below.
            channel.setSound(sound ?: Settings.System.DEFAULT_NOTIFICATION_URI, channel.audioAttributes)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationBuilder(context, id)
        // Maps channel importance to the legacy priority, which is used where channels do not
        // exist. Any importance other than min, low or high, including the default, maps to
        // PRIORITY_DEFAULT.
        builder.priority = when (importance) {
            NotificationManager.IMPORTANCE_MIN -> Notification.PRIORITY_MIN
            NotificationManager.IMPORTANCE_LOW -> Notification.PRIORITY_LOW
            NotificationManager.IMPORTANCE_HIGH -> Notification.PRIORITY_HIGH
            else -> Notification.PRIORITY_DEFAULT
        }
        builder.trackIndex = trackInfo.trackIndex
        val audioBuilder = builder.notification
        audioBuilder.vibrate = pattern
        audioBuilder.sound = sound ?: Settings.System.DEFAULT_NOTIFICATION_URI
        audioBuilder.audioStreamType = Notification.STREAM_DEFAULT
        // The audio attributes mark the sound as sonification content used for notifications.
        audioBuilder.audioAttributes = NotificationSoundHelper.build(
            NotificationSoundHelper.setUsage(NotificationSoundHelper.setContentType(NotificationSoundHelper.createBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION)
        )
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        // Title and text are set only when non-empty, and each is passed through
        // NotificationBuilder.limitText before being stored.
        if (!TextUtils.isEmpty(title)) builder.contentTitle = NotificationBuilder.limitText(title)
        if (!TextUtils.isEmpty(message)) builder.contentText = NotificationBuilder.limitText(message)
        // Tapping the notification launches the given activity intent through an immutable
        // PendingIntent, and the auto-cancel flag below dismisses the notification on tap.
        val contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        builder.contentIntent = contentIntent
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        // High-importance entries also use the content intent as the full-screen intent.
        if (NotificationManager.IMPORTANCE_HIGH == importance) {
            builder.fullScreenIntent = contentIntent
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, false)
        }
        return builder
    }

    @Throws(IOException::class)
    fun createTempDecryptFile(): File {
        // Creates the directory on demand, then a uniquely named file prefixed "decrypt_" inside
        // it. Callers own the returned file and must delete it themselves.
        val qq_im_path = File(externalFilesPath)
        if (!qq_im_path.exists()) {
            qq_im_path.mkdirs()
        }
        val tempFile = File.createTempFile("decrypt_", `Preconditions$zzc`.b(""), qq_im_path)
        return tempFile
    }

    fun applyMentionSpans(context: Context, channel: WKChannel, msg: WKMsg, mStringBuilder: SpannableStringBuilder, dispatcher: ChatDispatcher) {
        // For each mentioned uid, the display label prefers the member's remark, then
        // memberRemark, then memberName. A uid whose member is missing, or whose name or label is
        // empty, is skipped.
        val contentModel = msg.baseContentMsgModel
        if (contentModel.mentionInfo != null) {
            for (uid in contentModel.mentionInfo.uids) {
                val member = WKIM.getInstance().channelMembersManager.getMember(channel.channelID, channel.channelType, uid)
                var name: String? = ""
                var remark: String? = ""
                if (member != null) {
                    name = member.memberName
                    remark = member.remark
                    if (TextUtils.isEmpty(remark)) {
                        remark = if (TextUtils.isEmpty(member.memberRemark)) {
                            member.memberName
                        } else {
                            member.memberRemark
                        }
                    }
                }
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(remark)) {
                    val userNameText = "@$name"
                    // Only the first "@name" in the current text is replaced per uid. The search
                    // runs on the live builder, so earlier replacements are already reflected in
                    // the positions.
                    val start = mStringBuilder.toString().indexOf(userNameText)
                    if (start >= 0) {
                        // When the message's channelType is 2, the channel id travels with the
                        // uid, so the span extra reads "uid|channelID". Otherwise the extra is the
                        // bare uid.
                        val mentionOnlyUid = if (msg.channelType.toInt() == 2) msg.channelID else ""
                        val mentionText = "@$remark"
                        val spannable = SpannableStringBuilder()
                        spannable.append(mentionText)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, mentionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val extra = if (!TextUtils.isEmpty(mentionOnlyUid)) "$uid|$mentionOnlyUid" else uid
                        val paint: Paint = PaintHolder.paint
                        spannable.setSpan(
                            NormalClickableSpan(
                                false,
                                -16743170,
                                MultiCallback(NormalClickableContent.NormalClickableTypes.Remind, extra),
                                ActionDispatcher(dispatcher, 11, uid, mentionOnlyUid)
                            ), 0, mentionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Replacing "@name" with "@remark" can change the text length, which is
                        // why the spans are attached to a separate builder that is spliced in
                        // whole.
                        mStringBuilder.replace(start, start + userNameText.length, spannable)
                    }
                }
            }
        }
        // The URL pass works on a snapshot taken after all mention replacements, so its indices
        // match the builder as it stands at this point.
        val content = mStringBuilder.toString()
        val urlList = LinkUtils.findUrls(content)
        for (url in urlList) {
            // Every occurrence of each URL gets a bold span and a clickable span. Advancing past
            // the match before searching again avoids overlapping hits.
            var startIndex = content.indexOf(url)
            while (startIndex >= 0) {
                val span = NormalClickableSpan(
                    false,
                    androidx.camera.core.impl.utils.executor.j_2.g(context, R.color.blue),
                    MultiCallback(NormalClickableContent.NormalClickableTypes.URL, url),
                    ContactsRefreshTask(2, context, url)
                )
                // 加粗样式
                mStringBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 链接样式
                mStringBuilder.setSpan(span, startIndex, startIndex + url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                startIndex += url.length
                startIndex = content.indexOf(url, startIndex)
            }
        }
        // When mentionAll is 1, the first match of each of the two search strings gets four
        // characters of colour and bold. Positions come from the same snapshot as the URL pass.
        if (msg.baseContentMsgModel.mentionAll == 1) {
            var start = content.indexOf(`Preconditions$zzc`.b(""))
            if (start >= 0) {
                val paint: Paint = PaintHolder.paint
                mStringBuilder.setSpan(ForegroundColorSpan(-16743170), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mStringBuilder.setSpan(StyleSpan(Typeface.BOLD), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = content.indexOf(`Preconditions$zzc`.b(""))
            if (start >= 0) {
                val paint: Paint = PaintHolder.paint
                mStringBuilder.setSpan(ForegroundColorSpan(-16743170), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mStringBuilder.setSpan(StyleSpan(Typeface.BOLD), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The key string is first turned into its hex digest, which is then digested again and cut to
     * 16 bytes to form an AES-128 key. The ciphertext is Base64-decoded and decrypted with AES in
     * ECB mode with PKCS5 padding, and any exception gives null.
     */
    fun aesDecryptFromBase64(encryptedStr: String, key: String): String? {
        return try {
            // A failed first digest returns null from the whole function, not only from this
            // expression.
            val hexDigestKey = toHexDigest(key) ?: return null

            val secretKey = try {
                val messageDigestKey = MessageDigest.getInstance(`Preconditions$zzc`.b(""))
                val hexDigestKeyBytes = hexDigestKey!!.toByteArray(StandardCharsets.UTF_8)
                // Arrays.copyOf keeps the first 16 bytes of the digest and pads with zeros if the
                // digest is shorter than 16.
                val truncatedKey = Arrays.copyOf(messageDigestKey.digest(hexDigestKeyBytes), 16)
                SecretKeySpec(truncatedKey, "AES")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return null
            }

            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // DEFAULT decoding accepts line breaks in the input, and String(...) below decodes the
            // plaintext as UTF-8.
            val encryptedBytes = Base64.decode(encryptedStr, Base64.DEFAULT)
            String(cipher.doFinal(encryptedBytes))
        } catch (e: Exception) {
            println(`Preconditions$zzc`.b("") + e.toString())
            null
        }
    }

    @Throws(IOException::class)
    fun decryptFileInPlace(srcPath: String): String {
        val srcFile = java.io.File(srcPath)
        val fis = java.io.FileInputStream(srcFile)
        // On the unwrap path, decryptStream has fully copied the data into temporary files before
        // it returns. A null result makes the !! below throw NullPointerException.
        val decryptedStream = decryptStream(fis)
        val decryptedFile = java.io.File(srcFile.parent, "" + srcFile.name)
        java.io.FileOutputStream(decryptedFile).use { fos ->
            decryptedStream!!.copyTo(fos)
        }
        if (srcFile.exists()) srcFile.delete()
        return decryptedFile.path
    }

    fun decryptStream(inputStream: InputStream?): InputStream? {
        // The 12-byte buffer and mark(12) allow a rewind to the start when the leading marker does
        // not match. The layout is a 12-byte marker, 128 masked header bytes, the body, and a
        // 32-byte tail that serves as the mask.
        val bufferedInputStream = BufferedInputStream(inputStream, 12)
        var rawFile: File? = null
        var decryptedFile: File? = null
        var encryptedFile: File? = null

        try {
            try {
                bufferedInputStream.mark(12)
                val headerBytes = ByteArray(12)
                val headerSize = bufferedInputStream.read(headerBytes)

                // 头部不匹配时原样返回
                if (headerSize != 12 || !headerBytes.contentEquals("".toByteArray(StandardCharsets.UTF_8))) {
                    bufferedInputStream.reset()
                    return bufferedInputStream
                }

                val fileHeaderData = ByteArray(128)
                // A short header read throws IOException, which leads into the fallback copy
                // below.
                if (bufferedInputStream.read(fileHeaderData) != 128) {
                    throw IOException(`Preconditions$zzc`.b(""))
                }

                val tempRawFile = createTempDecryptFile()
                rawFile = tempRawFile
                // The raw file receives everything after the header, which is the body plus the
                // 32-byte tail.
                FileOutputStream(tempRawFile).use { fos ->
                    bufferedInputStream.copyTo(fos)
                }

                // 用文件末尾 32 字节异或还原头部数据
                val tailBytes = readTailBytes(tempRawFile)
                // Byte i is XORed with tail byte i % 32, so the 32-byte tail is applied four times
                // over the 128 bytes. For example, header byte 40 uses tail byte 8.
                for (i in 0 until 128) {
                    val tailIndex = i % 32
                    fileHeaderData[i] = (fileHeaderData[i].toInt() xor tailBytes[tailIndex].toInt()).toByte()
                }

                val tempEncryptedFile = createTempDecryptFile()
                encryptedFile = tempEncryptedFile
                FileOutputStream(tempEncryptedFile).use { fos ->
                    fos.write(fileHeaderData)
                    FileInputStream(tempRawFile).use { raw ->
                        var remainingBytes = tempRawFile.length() - 32L
                        val buffer = ByteArray(8192)
                        while (remainingBytes > 0) {
                            val readCount = raw.read(buffer, 0, minOf(buffer.size.toLong(), remainingBytes).toInt())
                            if (readCount == -1) break
                            fos.write(buffer, 0, readCount)
                            remainingBytes -= readCount
                        }
                    }
                }

                // The stream is opened before the files are deleted. On Android's Linux file
                // system an unlinked file stays readable through an open descriptor until it is
                // closed.
                val decryptedStream = FileInputStream(tempEncryptedFile)
                tempRawFile.delete()
                tempEncryptedFile.delete()
                return decryptedStream
            } catch (e: IOException) {
                // 解析失败时退回为原始数据的副本
                try {
                    // After a parse failure the input is rewound to the mark and copied into a
                    // fresh temporary file, which is returned as a stream.
                    bufferedInputStream.reset()
                    val tempDecryptedFile = createTempDecryptFile()
                    decryptedFile = tempDecryptedFile
                    FileOutputStream(tempDecryptedFile).use { fos ->
                        bufferedInputStream.copyTo(fos)
                    }
                    val fallbackStream = FileInputStream(tempDecryptedFile)
                    rawFile?.delete()
                    tempDecryptedFile.delete()
                    return fallbackStream
                } catch (inner: IOException) {
                    // If the fallback also fails, the raw file and one of the other temporary
                    // files are removed and null is returned. decryptedFile is chosen when it was
                    // set, otherwise encryptedFile.
                    rawFile?.delete()
                    (decryptedFile ?: encryptedFile)?.delete()
                    return null
                }
            }
        } catch (e: Throwable) {
            // Non-IO throwables are rethrown after the same cleanup.
            rawFile?.delete()
            (decryptedFile ?: encryptedFile)?.delete()
            throw e
        }
    }

    fun aesDecryptString(encryptedStr: String, key: String): String? {
        return try {
            val decodedBytes = Base64.decode(encryptedStr, Base64.NO_WRAP)
            // The UTF-8 key bytes are used directly as the AES key, so the key must encode to 16,
            // 24 or 32 bytes. Any other length makes init throw, and the function returns null.
            val secretKeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
            val decryptedBytes = cipher.doFinal(decodedBytes)
            String(decryptedBytes, Charset.forName(`Preconditions$zzc`.b("")))
        } catch (e: Exception) {
            System.err.println(`Preconditions$zzc`.b("") + e.message)
            null
        }
    }

    fun deleteRecursively(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (child in children) {
                    // Children are deleted depth-first, and the first failure returns false,
                    // leaving the remaining entries in place. A directory must be empty before
                    // File.delete can succeed.
                    if (!deleteRecursively(File(dir, child))) {
                        return false
                    }
                }
            }
        }
        // A null dir throws from the !! here.
        return dir!!.delete()
    }

    fun aesEncryptToBase64(plainText: String, key: String): String? {
        return try {
            // Uses the same key handling and transformation as aesDecryptString, and
            // Base64-encodes the result without line breaks.
            val secretKeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charset.forName(`Preconditions$zzc`.b(""))))
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            System.err.println(`Preconditions$zzc`.b("") + e.message)
            null
        }
    }

    @Throws(IOException::class)
    fun readTailBytes(file: File): ByteArray {
        val buffer = ByteArray(32)
        RandomAccessFile(file, "").use { raf ->
            raf.seek(raf.length() - 32)
            raf.readFully(buffer)
        }
        return buffer
    }

    fun getDisplayContent(msg: WKMsg): String? {
        val content = msg.baseContentMsgModel.getDisplayContent()

        val contentMsgModel = msg.remoteExtra.contentEditMsgModel
        // An edited version of the message wins when its display content is non-empty. Otherwise
        // the original content is returned.
        if (contentMsgModel != null && !TextUtils.isEmpty(contentMsgModel.getDisplayContent())) {
            return msg.remoteExtra.contentEditMsgModel.getDisplayContent()
        }
        return content
    }

    fun getFilePathFromUri(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        // Queries only the "_data" column and returns the first row's value. A null cursor or an
        // empty result gives null, and the cursor is always closed.
        val column = "_data"
        val projection = arrayOf(column)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // A provider without this column makes getColumnIndexOrThrow throw
                // IllegalArgumentException.
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    fun getDeviceName(): String? {
        // From API 25 the device name set in global settings is read, and it may be null. Earlier
        // versions build a name from the manufacturer and the model.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            android.provider.Settings.Global.getString(
                AppContext.instance.getContext().contentResolver,
                android.provider.Settings.Global.DEVICE_NAME
            )
        } else {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-sensitive and avoids repeating the maker: manufacturer "maker"
            // with model "maker X1" gives "Maker X1", and with model "X1" gives "Maker X1".
            if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }
    }

    fun getFolderSize(dir: File?): Long {
        var size: Long = 0
        // Sums file lengths recursively. A missing path or a plain file gives 0, and a null dir
        // throws from the !!.
        if (dir!!.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        getFolderSize(file)
                    } else {
                        file.length()
                    }
                }
            }
        }
        return size
    }

    val externalFilesPath: String
        get() {
            val externalFilesDir = AppContext.instance.application.getExternalFilesDir(null)
            // getExternalFilesDir returns null when shared storage is unavailable, and then this
            // line throws NullPointerException.
            Objects.requireNonNull(externalFilesDir)
            return android.support.v4.media.session.f_2.O(externalFilesDir!!.absolutePath + "/", "")
        }

    fun getFolderSizeQuietly(dir: File?): Long {
        var size: Long = 0
        try {
            // Unlike getFolderSize there is no exists check: listFiles returns null for a missing
            // path or a plain file, which gives 0. An exception partway through is printed, and
            // the partial sum is returned.
            val children = dir!!.listFiles()
            if (children != null) {
                for (child in children) {
                    size += if (child.isDirectory) {
                        getFolderSizeQuietly(child)
                    } else {
                        child.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
}

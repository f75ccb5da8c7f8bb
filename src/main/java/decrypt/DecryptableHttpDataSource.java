/*
 * Wraps another HttpDataSource and serves a resource that may be laid out as a 12-byte header, a
 * 128-byte XOR-masked prefix, a body and a 32-byte trailer. open() reads the start of the resource
 * to test the header. If it matches, open() fetches the trailer, unmasks the prefix in memory and
 * reopens upstream at the resource offset that matches the requested payload position. read()
 * serves bytes from the unmasked prefix while bufferedBytesLeft is positive, then continues from
 * the reopened upstream range. The fields carry this state from open() to read(), and open() and
 * close() both reset it.
 */
package decrypt;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.util.Preconditions$zzc;

import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import spec.DataSpecBuilder;
import upstream.BaseDataSource;
import upstream.DataSource;
import upstream.DataSpec;
import upstream.HttpDataSource;

public final class DecryptableHttpDataSource extends BaseDataSource implements HttpDataSource {
    /**
     * This is the only byte source. One open() call closes and reopens it up to three times (whole
     * resource, trailer, final range), so it must allow repeated open and close.
     */
    public final HttpDataSource upstream;

    /**
     * Holds bytes 12 up to the probed length of the resource, so at most 128 bytes, and read()
     * indexes it directly by position.
     */
    public byte[] prefixData;        // 復号済みの実データ冒頭
    public long bufferedBytesLeft;   // prefixData 再生中の残バイト
    public boolean encrypted;        // 先頭12バイトによる暗号化判定
    /** 復号対象(0以降)の読み取り位置（= 暗号の暗号文側インデックス） */
    public long position;
    /** 読み取り終端までの残り（-1のときは不定長扱い） */
    public long remainingBytes;
    /** 暗号判定後の postfix 抜きの復号対象長（実データ本体の長さ） */
    public long payloadLength;
    /** 総ContentLengthを保持 */
    public long contentLength;
    /** 再オープン時に使う本体部分の start オフセット */
    public long startOffset;

    public DecryptableHttpDataSource(HttpDataSource upstream) {
        super(true);
        this.upstream = upstream;
    }

    /**
     * Returns the number of payload bytes available from dataSpec.position. This is computed from
     * payloadLength rather than from what upstream reports for the final range. A resource whose
     * length is zero or less closes upstream and returns 0.
     */
    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource$HttpDataSourceException {
        int header_size = 12;
        int postfix_size = 256 / 8;

        Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + dataSpec.uri);

        // Any earlier connection is closed first and a failure is only logged, so open() can be
        // called again without calling close().
        try { upstream.close(); } catch (Exception e) { Log.w("DecryptableHttpDataS", Preconditions$zzc.b("") + e.getMessage()); }
        // position starts as the caller's requested position, counted in payload bytes rather than
        // resource offsets.
        prefixData = null; bufferedBytesLeft = 0; contentLength = 0; startOffset = 0; payloadLength = 0; position = dataSpec.position; remainingBytes = 0; encrypted = false;

        DataSpecBuilder builder = dataSpec.buildUpon();
        // The first request covers the whole resource from offset 0 with unbounded length, so
        // contentLength is the full size and not the size of the caller's range.
        builder.position = 0; builder.length = -1; builder.key = dataSpec.key; builder.flags = dataSpec.flags; builder.uri = dataSpec.uri; builder.httpMethod = 1;
        DataSpec proxiedSpec = builder.build();
        try {
            contentLength = upstream.open(proxiedSpec);
            // When upstream reports an unknown length (-1), the size comes from a response header
            // instead. A missing, empty or non-numeric header closes upstream and fails the open.
            if (contentLength == -1) {
                List<String> contentLengthHeader = upstream.getResponseHeaders().get(Preconditions$zzc.b(""));
                if (contentLengthHeader == null || contentLengthHeader.isEmpty()) { upstream.close(); throw new HttpDataSource$HttpDataSourceException(Preconditions$zzc.b("") + dataSpec.uri, dataSpec, 1, 1); }
                try { contentLength = Long.parseLong(contentLengthHeader.get(0)); } catch (NumberFormatException e) { upstream.close(); throw new HttpDataSource$HttpDataSourceException(Preconditions$zzc.b("") + contentLengthHeader.get(0), dataSpec, 1, 1); }
            }

            if (contentLength <= 0) { Log.w("DecryptableHttpDataS", Preconditions$zzc.b("") + contentLength + Preconditions$zzc.b("")); upstream.close(); return 0; }
            Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + contentLength);

            // ヘッダ検査
            int header_probe_len = (int) Math.min(header_size + 128, contentLength);
            // The probe reads 140 bytes (header plus prefix), or the whole resource when it is
            // shorter, e.g. 100 bytes for contentLength 100. readFully throws if the stream ends
            // early, so read equals header_probe_len afterwards.
            byte[] headerHead = new byte[header_probe_len];
            int read = readFully(upstream, headerHead, header_probe_len, dataSpec);
            // The resource counts as encrypted only when at least 12 bytes were read and those
            // bytes, decoded with the platform charset, equal the constant string. Otherwise it
            // passes through unchanged.
            this.encrypted = read >= header_size && new String(Arrays.copyOfRange(headerHead, 0, header_size)).equals("");
            Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + encrypted);
            if (this.encrypted) {
                // The trailer is the last 32 bytes. If it would overlap the probed region, meaning
                // contentLength is below 172, the open fails.
                long postStart = contentLength - 32;
                if( postStart < header_probe_len)
                {
                    upstream.close();
                    throw new HttpDataSource$HttpDataSourceException(Preconditions$zzc.b("") + postStart + Preconditions$zzc.b("") + contentLength + Preconditions$zzc.b(""), dataSpec, 1, 1);
                }
                DataSpecBuilder postfixBuilder = dataSpec.buildUpon();
                postfixBuilder.position = postStart; postfixBuilder.length = 32; postfixBuilder.key = dataSpec.key; postfixBuilder.flags = dataSpec.flags; postfixBuilder.uri = dataSpec.uri; postfixBuilder.httpMethod = 1;
                DataSpec proxiedSpec2 = postfixBuilder.build();

                // Upstream is closed before the trailer range is opened, and closed again
                // afterwards so the final range open starts from a closed source.
                upstream.close();
                upstream.open(proxiedSpec2);
                byte[] postBuf = new byte[32];
                readFully(upstream, postBuf, postBuf.length, dataSpec);
                upstream.close(); // Close spec2

                Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + postBuf.length);

                // For any encrypted resource that passed the size check, this copies exactly the
                // 128 prefix bytes after the header.
                prefixData = Arrays.copyOfRange(headerHead, header_size, read);
                Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + Arrays.toString(prefixData));
                
                // postfix を prefixData に XOR で適用
                if (prefixData != null             // 暗号化された prefix
                    && postBuf.length != 0)
                {
                    // Each prefix byte is XORed with trailer byte i mod 32, so prefix byte 40 uses
                    // trailer byte 8. The trailer itself is never returned to the caller.
                    for (int i = 0; i < prefixData.length; i++) {
                        prefixData[i] ^= postBuf[i % postBuf.length];

                    }
                }
                
                Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + prefixData.length);

                // The body starts at resource offset 140. payloadLength removes only the header
                // and trailer, so the 128 prefix bytes count as payload. Example: contentLength
                // 1000 gives payloadLength 956, and body bytes 140..967 become payload positions
                // 128..955.
                startOffset = header_size + 128; // skip header+prefix segment
                payloadLength = contentLength - header_size - postfix_size;

            } else {
                // For plain resources, payload positions map one-to-one onto resource offsets.
                prefixData = null; startOffset = 0; payloadLength = contentLength;
            }

            // Negative lengths and positions are clamped to 0 with a warning, so the range
            // arithmetic below never starts from a negative value.
            if (this.payloadLength < 0) { this.payloadLength = 0; Log.w("DecryptableHttpDataS", Preconditions$zzc.b("")); }
            if (this.position < 0) { this.position = 0; Log.w("DecryptableHttpDataS", Preconditions$zzc.b("")); }

            long requestedBytesInThisSpec;
            long scopedPosition;
            if (encrypted) {
                // A position inside the prefix is served from memory, and bufferedBytesLeft is the
                // part of the prefix still to play, e.g. position 100 leaves 28 bytes. Upstream is
                // reopened at offset 140 for everything after the prefix. In this branch the range
                // length ignores dataSpec.length.
                if( position < 128 )
                {
                    bufferedBytesLeft = 128-position;
                    if (bufferedBytesLeft < 0){
                        bufferedBytesLeft = 0;
                    }
                    // prefix の終端から upstream を読む
                    long offset = startOffset;
                    Log.d("DecryptableHttpDataS", String.format(Preconditions$zzc.b(""), offset));
                    scopedPosition = offset;
                    requestedBytesInThisSpec = contentLength - postfix_size - offset;
                }
                else
                {
                    bufferedBytesLeft = 0;
                    // Past the prefix, payload position p maps to resource offset p − 128 + 140,
                    // e.g. p = 500 gives offset 512. The range ends before the trailer and is also
                    // capped by dataSpec.length when that is set.
                    long offset = position -128;
                    long scopedOffset        = offset + startOffset;
                    long maxScopedLength     = contentLength - postfix_size - scopedOffset;
                    if (maxScopedLength < 0) { maxScopedLength = 0; }
                    requestedBytesInThisSpec = dataSpec.length == -1 ? maxScopedLength : Math.min(dataSpec.length, maxScopedLength);
                    requestedBytesInThisSpec = clampLength(requestedBytesInThisSpec);
                    Log.d("DecryptableHttpDataS", String.format(Preconditions$zzc.b(""), scopedOffset, requestedBytesInThisSpec));
                    scopedPosition = scopedOffset;
                }
            } else {
                bufferedBytesLeft = 0;
                // For plain resources the range runs from position to the end of the resource,
                // capped by dataSpec.length when that is set.
                long maxScopedLength = contentLength - position;
                if (maxScopedLength < 0) { maxScopedLength = 0; }
                requestedBytesInThisSpec = dataSpec.length == -1 ? maxScopedLength : Math.min(dataSpec.length, maxScopedLength);
                requestedBytesInThisSpec = clampLength(requestedBytesInThisSpec);
                Log.d("DecryptableHttpDataS", String.format(Preconditions$zzc.b(""), position, requestedBytesInThisSpec));
                scopedPosition = position;
            }

            // 最終位置で再オープン
            Log.d("DecryptableHttpDataS", String.format(Preconditions$zzc.b(""), dataSpec.uri, scopedPosition, requestedBytesInThisSpec, contentLength, dataSpec.length, dataSpec.key, dataSpec.flags));
            // The final open uses the range chosen above. Its return value becomes remainingBytes,
            // the countdown read() uses to stop reading upstream.
            DataSpecBuilder rangeBuilder = dataSpec.buildUpon();
            rangeBuilder.position = scopedPosition;
            rangeBuilder.length = requestedBytesInThisSpec;
            rangeBuilder.key = dataSpec.key;
            rangeBuilder.flags = dataSpec.flags;
            rangeBuilder.uri = dataSpec.uri;
            rangeBuilder.httpMethod = 1;
            proxiedSpec = rangeBuilder.build();
            remainingBytes = upstream.open(proxiedSpec);
        } catch (IOException e) {
            // Any IOException closes upstream, logging only if close itself fails, and is rethrown
            // wrapped together with the caller's dataSpec.
            try { upstream.close(); } catch (IOException closeException) { Log.e("DecryptableHttpDataS", Preconditions$zzc.b("") + closeException.getMessage()); }
            throw new HttpDataSource$HttpDataSourceException(e, dataSpec, 1, 1);
        }
        long requestedBytesInThisSpec;
        // The result is measured against payloadLength, not the reopened range. Example:
        // payloadLength 956, position 100 and unbounded length give 856.
        if (dataSpec.length == -1) { // 不定長
            requestedBytesInThisSpec = payloadLength - position; // payload len offset
        } else {
            requestedBytesInThisSpec = Math.min(dataSpec.length, payloadLength - position);
        }
        if (requestedBytesInThisSpec < 0)
        {
            requestedBytesInThisSpec = 0;
            Log.w("DecryptableHttpDataS", Preconditions$zzc.b(""));
        }
        Log.d("DecryptableHttpDataS", Preconditions$zzc.b("") + requestedBytesInThisSpec );
        return requestedBytesInThisSpec;
    }

    /**
     * Prefix bytes are copied first, and only when the whole chunk lies inside prefixData.
     * Otherwise the prefix is abandoned by setting bufferedBytesLeft to 0. Upstream is read at
     * most once per call, so the result can be shorter than length.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = 0;

        // prefix を優先的に再生
        if (prefixData != null && bufferedBytesLeft > 0) {
            int n = (int) Math.min(length, bufferedBytesLeft);
            if (position >= 0 && position < prefixData.length && position + n <= prefixData.length) {
                System.arraycopy(prefixData, (int) position, buffer, offset, n);
                bufferedBytesLeft -= n; position += n; bytesRead += n;

                Log.d("DecryptableHttpDataS",  String.format(Preconditions$zzc.b(""), n));
                // When the prefix alone fills the request, upstream is not touched.
                if (bytesRead == length) return bytesRead;
                offset += n;
                length -= n;
            } else {
                Log.w("DecryptableHttpDataS", String.format(Preconditions$zzc.b(""), position, n, prefixData != null ? prefixData.length : -1));
                bufferedBytesLeft = 0;
            }
        }
        // upstream から直接読む（prefix を使い切った後 or 不要な場合）
        if (length > 0 && remainingBytes != 0) { // remainingBytes==0 は復号対象末尾に達した
            int n = upstream.read(buffer, offset, length);
            // When upstream reaches its end, the range is marked finished. The call returns -1
            // only if no prefix bytes were copied during this call.
            if (n == -1) { remainingBytes = 0; return bytesRead == 0 ? -1 : bytesRead; } // upstream 末尾
            bytesRead += n;
            position += n; // ここでの position は暗号側インデックス
            // A remainingBytes of -1 means unknown length and is never counted down. A value of 0
            // blocks further upstream reads.
            if (remainingBytes != -1) remainingBytes -= n;
            Log.d("DecryptableHttpDataS", String.format(Preconditions$zzc.b(""), n, remainingBytes));
        }
        // Returning -1 when nothing was copied signals end of input to the caller.
        return bytesRead == 0 ? -1 : bytesRead;
    }

    /**
     * The fields are reset in finally, so the state is cleared even when upstream.close() throws.
     */
    @Override
    public  void close() throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException
    {
        try {
            upstream.close();
        } finally {
            prefixData = null; bufferedBytesLeft = 0; contentLength = 0; startOffset = 0; payloadLength = 0; position = 0; remainingBytes = 0; encrypted = false;
        }
    }

    @Override
    public @Nullable Uri getUri() { return upstream.getUri(); }

    @Override
    public Map<String, List<String>> getResponseHeaders()
    {
        return upstream.getResponseHeaders();
    }

    // 負の長さ（-1 の不定長を除く）は 0 に丸める
    public static long clampLength(long v) {
        // -1 passes through unchanged as unknown length. Any other negative value becomes 0, e.g.
        // -5 gives 0.
        if (v < 0 && v != -1) {
            Log.w("DecryptableHttpDataS", Preconditions$zzc.b("") + v + Preconditions$zzc.b(""));
            return 0;
        }
        return v;
    }
    /**
     * Loops until exactly length bytes fill buf from index 0, so a normal return always equals
     * length and a zero length returns 0 without reading. If the source ends early it throws a
     * read-type HttpDataSourceException.
     */
    public static int readFully(DataSource source, byte[] buf, int length, DataSpec spec) throws IOException {
        int readTotal = 0; while (readTotal < length) { int r = source.read(buf, readTotal, length - readTotal); if (r == -1) throw HttpDataSource$HttpDataSourceException.createForIOException(new IOException(Preconditions$zzc.b("") + length + Preconditions$zzc.b("") + readTotal), spec, HttpDataSource$HttpDataSourceException.TYPE_READ); readTotal += r; } return readTotal; }
}

/*
 * Runs as a Callable in one of two modes, and the constructor picks the mode: a File gives mode 0
 * and a CallbackDispatcher gives mode 1. Mode 0 writes a copy of the file into
 * CommonUtils.externalFilesPath. In that copy the first bytes are XORed with 32 random bytes,
 * which are appended at the end. It returns the copy, or null on any failure. Mode 1 works on the
 * next_job_scheduler_id counter through the WorkDatabase and returns an id bounded by jobId.
 */
package app.chat

import android.util.Log

import androidx.core.util.Preconditions
import androidx.work.impl.WorkDatabase

import app.callback2.KeyValuePreference
import app.chat.callback2.CallbackDispatcher
import app.media.CommonUtils

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.security.SecureRandom
import java.util.concurrent.Callable

import kotlin.experimental.xor

/**
 * 加密文件或获取JobId的任务
 */
class FileTask private constructor(val mode: Int, val jobId: Int, val source: Any) : Callable<Any?> {

    constructor(source: File, jobId: Int) : this(0, jobId, source)

    constructor(source: CallbackDispatcher, jobId: Int) : this(1, jobId, source)

    override fun call(): Any? {
        when (mode) {
            0 -> {
                val file = source as File
                // A jobId of 4 returns the source file itself, and no copy is made.
                if (jobId == 4) {
                    return file
                }
                var outputFile: File?=null
                val encryptedLabel = Preconditions.zzc.b("")
                val headerLabel = Preconditions.zzc.b("")

                // Missing, non-regular or empty sources skip this block and end in the null
                // return.
                if (file.exists() && file.isFile && file.length() > 0) {
                    val random = SecureRandom()
                    // These 32 random bytes are the XOR pad for the header and are also written at
                    // the end of the copy, so the copy alone holds what is needed to undo the XOR.
                    val ivBytes = ByteArray(32)
                    random.nextBytes(ivBytes)
                    try {
                        val success = RandomAccessFile(file, "").use { raf ->
                            run {
                                val encryptedDir = File(CommonUtils.externalFilesPath)
                                if (!encryptedDir.exists()) {
                                    encryptedDir.mkdirs()
                                }
                                outputFile = File(encryptedDir, file.name)

                                val outputRaf = RandomAccessFile(outputFile!!, "")
                                val originalLength = raf.length()
                                val key = "".toByteArray()

                                outputRaf.write(key)

                                // Only the first min(length, 128) bytes are XORed, and byte i uses
                                // pad byte i % 32: a 50-byte file has all 50 bytes changed, and a
                                // 200-byte file has bytes 0 to 127 changed.
                                val headerLength = Math.min(originalLength, 128).toInt()
                                if (headerLength <= 0) return@use false
                                val headerBytes = ByteArray(headerLength)
                                raf.readFully(headerBytes, 0, headerLength)

                                Log.d("Encrypt", headerLabel + headerBytes.contentToString())
                                for (i in 0 until headerLength) {
                                    headerBytes[i] = (headerBytes[i] xor ivBytes[i % 32])
                                }
                                Log.d("Encrypt", encryptedLabel + headerBytes.contentToString())
                                outputRaf.write(headerBytes)

                                // After readFully the read position sits at headerLength, so this
                                // loop copies the remainder unchanged: 72 bytes for a 200-byte
                                // file and nothing for files of 128 bytes or less.
                                if (originalLength > 128) {
                                    val buffer = ByteArray(4096)
                                    var bytesRead: Int
                                    while (raf.read(buffer).also { bytesRead = it } != -1) {
                                        outputRaf.write(buffer, 0, bytesRead)
                                    }
                                }

                                outputRaf.write(ivBytes)
                                outputRaf.close()

                                // The copy must hold key bytes, header, remainder and pad; for a
                                // 200-byte source that is 200 + key.size + 32. Any other length
                                // deletes the copy and leads to null.
                                val expectedSize = originalLength + key.size + 32
                                if (outputFile!!.length() != expectedSize) {
                                    outputFile!!.delete() // Clean up bad file
                                    return@use false
                                }
                                if (outputFile!!.length() <= key.size + 32) {
                                    return@use false
                                }

                                true
                            }
                        }
                        if (success) {
                            return outputFile
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return null
            }
            else -> {
                val dispatcher = source as CallbackDispatcher
                val database = dispatcher.target as WorkDatabase
                val longValue = database.p().h("next_job_scheduler_id")
                val nextJobId = longValue?.toInt() ?: 0

                // 处理ID溢出 (MAX_VALUE -> 0)
                val newNextJobId = if (nextJobId == Int.MAX_VALUE) 0 else nextJobId + 1

                // The advanced counter is handed over before the range check. Stored 5 with jobId
                // 10 passes 6 here and returns 5.
                database.p().l(KeyValuePreference("next_job_scheduler_id", newNextJobId.toLong()))

                // jobId is the upper bound. With stored 11 and jobId 10, or with any negative
                // value, the counter is replaced with 1 and 0 is returned, so the next call yields
                // 1.
                val validJobId = if (nextJobId < 0 || nextJobId > jobId) {
                   database.p().l(KeyValuePreference("next_job_scheduler_id", 1L))
                    0
                } else {
                    nextJobId
                }
                return validJobId
            }
        }
    }



}

/*
 * Rewrites an H.264 sequence parameter set so its VUI carries a bitstream restriction block with
 * num_reorder_frames 0 and max_dec_frame_buffering 1, or gives up with null. modifySps walks the
 * SPS syntax field by field through a BitStreamReader that feeds a ByteArrayOutputStream. Every
 * read, copy and write must therefore follow the syntax order exactly, since one call out of place
 * shifts every later field. Cropping offsets, when present, go to the caller's SpsSizeChecker; a
 * refusal there, or a VUI that already has a restriction block, yields null. hasLogged limits the
 * warnings to one per instance, and addEmulationPrevention is a separate static helper that
 * inserts 0x03 bytes into a NAL payload.
 */
package com.tencent.liteav.videoconsumer.h264;

import androidx.core.util.Preconditions$zzc;

import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.videoconsumer.decoder.BitStreamReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * SPS(Sequence Parameter Set)，序列参数集。SPS中保存了一组编码视频序列(Video Sequence)的全局参数。所谓的编码视频序列即原始视频的一帧一帧的像素数据经过编码之后的结构组成的序列。
 * PPS(Picture Parameter Set)，图像参数集。PPS对应的是一个序列中某一幅图像(Frame)或者某几幅图像的参数。
 *
 * 重写 SPS 中的 VUI，写入 bitstream_restriction（num_reorder_frames = 0，max_dec_frame_buffering = 1）
 */
public final class H264SpsModifier {

    /**
     * Set by the first modifySps call that reaches any of the three warning points; later calls on
     * the same instance stay silent, even when the outcome differs.
     */
    private boolean hasLogged = false;

    /**
     * 跳过不需要的HRD参数
     *
     * @param reader 读取字节流
     * @throws IOException IO异常
     */
    private static void skipHrdParameters(BitStreamReader reader) throws IOException {
        // cpb_cnt_minus1
        int cpbCountMinus1 = reader.readUe();
        // bit_rate_scale
        reader.readBits(4);
        // cpb_size_scale
        reader.readBits(4);
        // Runs cpb_cnt_minus1 + 1 times: a value of 0 consumes one bit_rate/cpb_size pair and one
        // cbr_flag, and a value of 2 consumes three such sets.
        for (int i = 0; i <= cpbCountMinus1; ++i) {
            // bit_rate_value_minus1
            reader.copyExpGolomb();
            // cpb_size_value_minus1
            reader.copyExpGolomb();
            // cbr_flag
            reader.readBits(1);
        }
        // initial_cpb_removal_delay_length_minus1
        reader.readBits(5);
        // cpb_removal_delay_length_minus1
        reader.readBits(5);
        // dpb_output_delay_length_minus1
        reader.readBits(5);
        // time_offset_length
        reader.readBits(5);
    }

    /**
     * 增加防伪字节码数据（0x03）
     *
     * @param nalu Nalu包
     */
    public static byte[] addEmulationPrevention(byte[] nalu) {
        // Each inserted 0x03 follows two consumed source bytes, and the test needs a third byte
        // after them, so the output never exceeds 1.5 times the input. For example, six zero bytes
        // give 00 00 03 00 00 03 00 00, which is eight bytes in a nine-byte buffer.
        byte[] nal = new byte[nalu.length * 3 / 2];
        int i = 0;
        int j = 0;

        while (i < nalu.length) {
            if (i < nalu.length - 2
                    && nalu[i] == 0
                    && nalu[i + 1] == 0
                    && nalu[i + 2] <= 3) {
                nal[j++] = nalu[i++];
                nal[j++] = nalu[i++];
                nal[j++] = 3;
            } else {
                nal[j++] = nalu[i++];
            }
        }

        // The same input array is returned when nothing was inserted; otherwise the filled prefix
        // is copied into an exactly sized array.
        if (j != nalu.length) {
            byte[] newNal = new byte[j];
            System.arraycopy(nal, 0, newNal, 0, j);
            return newNal;
        }
        return nalu;
    }

    /**
     * 修改 Sps 数据（重写 VUI 中的 bitstream restriction）
     * <p>
     * sps  （Sequence Pararmeter Set 序列参数集）
     * <p>
     * pps （picture Parameter Set 图像参数集） 本函数不做修改
     *
     * @param inputStream     输入内容,不参与释放
     * @param spsSizeChecker  sps数据校验
     * @return 修改之后的 sps 数据，不需要修改或校验不通过时为 null
     */
    public byte[] modifySps(InputStream inputStream,
                            SpsSizeChecker spsSizeChecker) throws IOException {
        // Collects everything the reader copies or writes; it becomes the returned SPS only after
        // flush, and it is dropped whenever null is returned.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 用于修改sps数据
        BitStreamReader reader = new BitStreamReader(inputStream, outputStream);

        // NAL header
        reader.copyBits(8);

        // profile_idc
        int profileIdc = (int) reader.readByte();

        // constraint_set0_flag ~ constraint_set5_flag
        // reserved_zero_2bits
        reader.copyBits(8);
        // level_idc
        reader.readByte();

        // seq_parameter_set_id
        reader.copyExpGolomb();

        // 以下为 High 系列 profile 的处理
        if (profileIdc == 100
                || profileIdc == 110
                || profileIdc == 122
                || profileIdc == 144) {
            // chroma_format_idc
            if (reader.readUe() == 3) {
                // residual_colour_transform_flag
                reader.copyBits(1);
            }
            // bit_depth_luma_minus8
            reader.copyExpGolomb();
            // bit_depth_chroma_minus8
            reader.copyExpGolomb();
            // qpprime_y_zero_transform_bypass_flag
            reader.copyBits(1);

            // seq_scaling_matrix_present_flag
            if (reader.readFlag(true)) {
                // Eight list flags are read in turn: indices 0 to 5 carry 16-entry lists and 6 and
                // 7 carry 64-entry lists, so with all eight present there are six short lists and
                // two long ones.
                for (int k = 0; k < 8; ++k) {
                    if (reader.readFlag(true)) { // 判断是否启用 ScaleList 调整权值
                        // k < 6 指定解码 位置
                        if (k < 6) {
                            reader.copyScalingList(16); // 解码 16 段 ScaleList
                        } else {
                            reader.copyScalingList(64); // 解码 64 段
                        }
                    }
                }
            }
        }
        // @NOTE -------High 系列 profile 解码分支结束-------

        // log2_max_frame_num_minus4
        reader.copyExpGolomb();
        // pic_order_cnt_type
        int poc = reader.readUe();
        // Only types 0 and 1 carry extra fields; any other value, such as 2, goes straight on to
        // max_num_ref_frames.
        if (poc == 0) {
            // log2_max_pic_order_cnt_lsb_minus4
            reader.copyExpGolomb();
        } else if (poc == 1) {
            // delta_pic_order_always_zero_flag
            reader.copyBits(1);
            // offset_for_non_ref_pic
            reader.copyExpGolomb();
            // offset_for_top_to_bottom_field
            reader.copyExpGolomb();
            // num_ref_frames_in_pic_order_cnt_cycle
            int numRefFrame = reader.readUe();
            // The count comes from the field just read, so a value of 3 consumes three
            // offset_for_ref_frame codes and 0 consumes none.
            for (int k = 0; k < numRefFrame; k++) {
                // offset_for_ref_frame 一个个跳过解码
                reader.copyExpGolomb();
            }
        }

        // max_num_ref_frames 占位，不修改
        reader.readUe();
        // gaps_in_frame_num_value_allowed_flag  占位不修改
        reader.copyBits(1);

        // pic_width_in_mbs_minus1 // 解码数据
        reader.copyExpGolomb();
        // pic_height_in_map_units_minus1 // 解码数据
        reader.copyExpGolomb();
        // frame_mbs_only_flag
        if (!reader.readFlag(true)) {
            // mb_adaptive_frame_field_flag
            reader.copyBits(1);
        }
        // direct_8x8_inference_flag
        reader.copyBits(1);

        // frame_cropping_flag
        if (reader.readFlag(true)) {
            // Java evaluates arguments left to right, so the four crop offsets reach the checker
            // in stream order. A false result abandons the whole rewrite with null, and when the
            // flag is clear the checker is never called.
            if (!spsSizeChecker.check(
                    reader.readUe(), reader.readUe(), reader.readUe(), reader.readUe()
            )) {
                // 裁剪参数校验不通过
                return null;
            }
        }

        // vui_parameters_present_flag
        if (reader.readFlag(false)) {
            // vui_parameters_present_flag 写入 1
            reader.writeBit(true);
            // aspect_ratio_info_present_flag 根据该字段，判断是使用默认的 DefaultAspectRatio 还是 SAR
            if (reader.readFlag(true)) {
                // Only aspect_ratio_idc 255 is followed by explicit sar_width and sar_height; any
                // other index carries no further fields.
                int aspectRatioIdc = (int) reader.readByte();
                if (aspectRatioIdc == 255) { // SAR_Extended
                    // sar_width
                    reader.copyBits(16);
                    // sar_height
                    reader.copyBits(16);
                }
            }
            // overscan_info_present_flag
            if (reader.readFlag(true)) {
                // overscan_appropriate_flag
                reader.copyBits(1);
            }
            // video_signal_type_present_flag  是否解码颜色空间等相关信息
            if (reader.readFlag(true)) {
                // video_format
                reader.copyBits(3);
                // video_full_range_flag
                reader.copyBits(1);
                // colour_description_present_flag 解码颜色相关数据
                if (reader.readFlag(true)) {
                    // colour_primaries
                    reader.copyBits(8);
                    // transfer_characteristics
                    reader.copyBits(8);
                    // matrix_coefficients
                    reader.copyBits(8);
                }
            }

            // chroma_loc_info_present_flag
            if (reader.readFlag(true)) {
                // chroma_sample_loc_type_top_field
                reader.copyExpGolomb();
                // chroma_sample_loc_type_bottom_field
                reader.copyExpGolomb();
            }
            // timing_info_present_flag 接下来的三个元素设置读取
            if (reader.readFlag(true)) {
                // num_units_in_tick
                reader.copyBits(32);
                // time_scale
                reader.copyBits(32);
                // fixed_frame_rate_flag 表示编码帧率是否固定
                reader.copyBits(1);
            }

            // nal_hrd_parameters_present_flag
            boolean isNalHrdParametersPresent = reader.readFlag(true);
            if (isNalHrdParametersPresent) {
                skipHrdParameters(reader);
            }
            // vcl_hrd_parameters_present_flag
            boolean isVclHrdParametersPresent = reader.readFlag(true);
            if (isVclHrdParametersPresent) {
                skipHrdParameters(reader);
            }

            // low_delay_hrd_flag exists only when at least one HRD block was present, so with both
            // flags clear nothing is read here.
            if (isNalHrdParametersPresent || isVclHrdParametersPresent) {
                // low_delay_hrd_flag
                reader.copyBits(1);
            }

            // pic_struct_present_flag
            reader.copyBits(1);
            // bitstream_restriction_flag  设置相关的最大参数
            if (reader.readFlag(false)) {
                // bitstream_restriction_flag 写入 1
                reader.writeBit(true);

                // motion_vectors_over_pic_boundaries_flag
                reader.readFlag(true);

                // max_bytes_per_pic_denom
                reader.copyExpGolomb();

                // max_bits_per_mb_denom
                reader.copyExpGolomb();

                // log2_max_mv_length_horizontal
                reader.copyExpGolomb();
                // log2_max_mv_length_vertical
                reader.copyExpGolomb();

                // num_reorder_frames
                reader.copyExpGolomb();

                // max_dec_frame_buffering
                int maxFrameNumber = reader.readUeValue();
                // A restriction block already in the stream is left alone: its
                // max_dec_frame_buffering value is logged on the first occurrence only, and the
                // partly built output is discarded by returning null.
                if (!hasLogged) {
                    LiteavLog.w(
                            "H264SPSModifier",
                            Preconditions$zzc.b("").concat(String.valueOf(maxFrameNumber)));
                    hasLogged = true;
                }
                return null;
            } else {
                // bitstream_restriction_flag
                reader.writeBit(true);
                // motion_vectors_over_pic_boundaries_flag
                reader.writeBit(true);

                // max_bytes_per_pic_denom
                reader.writeUe(0);

                // max_bits_per_mb_denom
                reader.writeUe(0);

                // log2_max_mv_length_horizontal
                reader.writeUe(10);
                // log2_max_mv_length_vertical
                reader.writeUe(10);

                // num_reorder_frames 设置编码过程的重排值
                reader.writeUe(0);

                // max_dec_frame_buffering
                reader.writeUe(1);

                // This branch appended a new restriction block in place of the absent one, with
                // the same values as the no-VUI branch below.
                if (!hasLogged) {
                    LiteavLog.w("H264SPSModifier", Preconditions$zzc.b(""));
                    hasLogged = true;
                }
            }
        } else { // VUI
            // Without a VUI, a minimal one is built: eight presence flags are 0, and because both
            // HRD flags are 0 no low_delay_hrd_flag is written before the restriction block. In
            // ue(v) coding, 0 is the single bit 1, 1 is 010 and 10 is 0001011.
            reader.writeBit(true);   // vui_parameters_present_flag
            reader.writeBit(false);  // aspect_ratio_info_present_flag
            reader.writeBit(false);  // overscan_info_present_flag
            reader.writeBit(false);  // video_signal_type_present_flag
            reader.writeBit(false);  // chroma_loc_info_present_flag
            reader.writeBit(false);  // timing_info_present_flag
            reader.writeBit(false);  // nal_hrd_parameters_present_flag
            reader.writeBit(false);  // vcl_hrd_parameters_present_flag
            reader.writeBit(false);  // pic_struct_present_flag
            reader.writeBit(true);   // bitstream_restriction_flag
            reader.writeBit(true);   // motion_vectors_over_pic_boundaries_flag

            // max_bytes_per_pic_denom
            reader.writeUe(0);
            // max_bits_per_mb_denom
            reader.writeUe(0);
            // log2_max_mv_length_horizontal
            reader.writeUe(10);
            // log2_max_mv_length_vertical
            reader.writeUe(10);

            // num_reorder_frames 设置编码过程的重排值
            reader.writeUe(0);

            // max_dec_frame_buffering
            reader.writeUe(1);

            // Shares hasLogged with the other two warnings, so only the first SPS handled by this
            // instance is reported.
            if (!hasLogged) {
                LiteavLog.w("H264SPSModifier", Preconditions$zzc.b(""));
                hasLogged = true;
            }
        }

        // 字节补齐
        reader.flush();

        // 新 sps 数据， 返回
        return outputStream.toByteArray();
    }

    /**
     * Sps约束式
     */
    public interface SpsSizeChecker {

        /**
         * @return 是否满足需求
         */
        boolean check(int screenWidth, int screenHeight, int spsWidth, int spsHeight);
    }
}

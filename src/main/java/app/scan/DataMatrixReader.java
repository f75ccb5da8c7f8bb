/*
 * Decodes a Data Matrix symbol from a binary image by one of two paths and returns it as a Result.
 * With the PURE_BARCODE hint, it treats the image as the symbol alone: it measures the module size
 * from a run at the first corner point, samples one point per module into a new matrix, and
 * reports no points. Otherwise it orders the detector's four corners by counting transitions along
 * their sides, estimates the fourth corner, and moves the corners onto the outer modules before
 * sampling a grid. Either matrix goes to the shared Decoder, whose result fields and metadata are
 * copied into the Result.
 */
package app.scan;

import com.google.zxing.BarcodeFormat;
import scan.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import scan.Reader;
import scan.Result;
import com.google.zxing.ResultMetadataType;
import scan.ResultPoint;
import scan.Decoder;

import java.util.ArrayList;
import java.util.EnumMap;

import o8.j0_2;

import scan.DataMatrixDetector;

import util.ImageSampler;

import wb.b_2;
import wb.c_2;
import wb.g_2;

public final class DataMatrixReader implements Reader {

    /**
     * One Decoder is created per reader and used by both paths; reset is empty, so nothing is
     * cleared between calls.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image, EnumMap pHints) throws NotFoundException, ChecksumException, FormatException {
        c_2 decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters and its value is never read; a null
        // map takes the detector path.
        if (pHints != null && pHints.containsKey(DecodeHintType.PURE_BARCODE)) {
            b_2 bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.f();
            int[] rightBottomBlack = bits.d();
            // Both arrays are read as [x, y] pairs, and NotFoundException is thrown if either one
            // is null.
            if (leftTopBlack != null && rightBottomBlack != null) {
                int moduleSize = this.moduleSize(leftTopBlack, bits);
                int top = leftTopBlack[1];
                int bottom = rightBottomBlack[1];
                int left = leftTopBlack[0];
                int right = rightBottomBlack[0];
                // Integer division drops partial modules: from x 20 to 139 with a module size of
                // 6, the width is 120 / 6 = 20 modules.
                int matrixWidth = (right - left + 1) / moduleSize;
                int matrixHeight = (bottom - top + 1) / moduleSize;
                // A span shorter than one module, such as 5 pixels with a module size of 6, gives
                // a dimension of 0 and throws NotFoundException.
                if (matrixWidth > 0 && matrixHeight > 0) {
                    // Half a module is added so that each sample falls mid-module: with a size of
                    // 6, the columns read are left + 3, left + 9, and so on.
                    int nudge = moduleSize / 2;
                    top += nudge;
                    left += nudge;
                    b_2 matrix = new b_2(matrixWidth, matrixHeight);

                    for (int y = 0; y < matrixHeight; ++y) {
                        int iOffset = top + y * moduleSize;

                        for (int x = 0; x < matrixWidth; ++x) {
                            // Cell (x, y) is set only when bits.c returns true at that sample
                            // point.
                            if (bits.c(left + x * moduleSize, iOffset)) {
                                matrix.i(x, y);
                            }
                        }
                    }

                    decoderResult = this.decoder.decode(matrix);
                    // The pure path uses the shared zero-length array, so the Result carries no
                    // corner points.
                    points = resultPoints;
                } else {
                    throw NotFoundException.getNotFoundInstance();
                }
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
        } else {
            b_2 bits = image.getBlackMatrix();
            DataMatrixDetector detector = new DataMatrixDetector(bits);
            // Indices 3 and 2 of the detector's array are swapped, so the points are taken as A,
            // B, C, D in that order.
            ResultPoint[] cornerPoints = ((j0_2) detector.rectangleDetector).b();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[3];
            ResultPoint pointD = cornerPoints[2];

            // Rotate the corners so that the side with the fewest transitions comes first.
            int trAB = detector.countTransitions(pointA, pointB);
            int trBC = detector.countTransitions(pointB, pointC);
            int trCD = detector.countTransitions(pointC, pointD);
            int trDA = detector.countTransitions(pointD, pointA);
            // This default order stands when AB has the fewest transitions. Each later test
            // replaces it only on a strictly smaller count, so ties keep the earlier choice.
            // Example: with AB 10, BC 3, CD 7 and DA 5, min becomes 3, neither 7 nor 5 is smaller,
            // and the order is A, B, C, D.
            ResultPoint[] corners = {pointD, pointA, pointB, pointC};
            int min = trAB;
            if (min > trBC) {
                corners[0] = pointA;
                corners[1] = pointB;
                corners[2] = pointC;
                corners[3] = pointD;
                min = trBC;
            }
            if (min > trCD) {
                corners[0] = pointB;
                corners[1] = pointC;
                corners[2] = pointD;
                corners[3] = pointA;
                min = trCD;
            }
            if (min > trDA) {
                corners[0] = pointC;
                corners[1] = pointD;
                corners[2] = pointA;
                corners[3] = pointB;
            }

            // Pick the orientation in which the solid edges meet at the second corner.
            ResultPoint start = corners[0];
            ResultPoint second = corners[1];
            ResultPoint third = corners[2];
            ResultPoint fourth = corners[3];
            // The shift grows with the transitions along the start-to-fourth side: 5 transitions
            // give (5 + 1) * 4 = 24.
            int shift = (detector.countTransitions(start, fourth) + 1) * 4;
            ResultPoint secondShifted = DataMatrixDetector.shiftPoint(second, third, shift);
            ResultPoint thirdShifted = DataMatrixDetector.shiftPoint(third, second, shift);
            // The order is kept when the shifted second point sees fewer transitions to start than
            // the shifted third point sees to fourth. Otherwise it rotates one step, so that
            // second becomes the first corner.
            if (detector.countTransitions(secondShifted, start) < detector.countTransitions(thirdShifted, fourth)) {
                corners[0] = start;
                corners[1] = second;
                corners[2] = third;
                corners[3] = fourth;
            } else {
                corners[0] = second;
                corners[1] = third;
                corners[2] = fourth;
                corners[3] = start;
            }

            // Estimate the open corner from both solid edges and keep the better candidate.
            ResultPoint cornerA = corners[0];
            ResultPoint cornerB = corners[1];
            ResultPoint cornerC = corners[2];
            ResultPoint cornerD = corners[3];
            int trAD = detector.countTransitions(cornerA, cornerD);
            ResultPoint shiftedA = DataMatrixDetector.shiftPoint(cornerA, cornerB,
                    (detector.countTransitions(cornerB, cornerD) + 1) * 4);
            ResultPoint shiftedC = DataMatrixDetector.shiftPoint(cornerC, cornerB, (trAD + 1) * 4);
            int trTop = detector.countTransitions(shiftedA, cornerD);
            int trRight = detector.countTransitions(shiftedC, cornerD);
            // Each candidate is cornerD moved by a fraction of an opposite side, divided by the
            // transitions plus one. With trTop at 9, candidate1 is cornerD plus a tenth of the
            // vector from B to C.
            float topSteps = trTop + 1;
            ResultPoint candidate1 = new ResultPoint((cornerC.x - cornerB.x) / topSteps + cornerD.x,
                    (cornerC.y - cornerB.y) / topSteps + cornerD.y);
            float rightSteps = trRight + 1;
            ResultPoint candidate2 = new ResultPoint((cornerA.x - cornerB.x) / rightSteps + cornerD.x,
                    (cornerA.y - cornerB.y) / rightSteps + cornerD.y);
            ResultPoint topRight;
            // If only one candidate passes isValid, that one is taken; if neither passes, topRight
            // stays null and NotFoundException follows. When both pass, the transition sums
            // decide, and a tie goes to candidate2.
            if (!detector.isValid(candidate1)) {
                topRight = detector.isValid(candidate2) ? candidate2 : null;
            } else if (detector.isValid(candidate2)) {
                int sum1 = detector.countTransitions(shiftedA, candidate1)
                        + detector.countTransitions(shiftedC, candidate1);
                int sum2 = detector.countTransitions(shiftedA, candidate2)
                        + detector.countTransitions(shiftedC, candidate2);
                topRight = sum1 <= sum2 ? candidate2 : candidate1;
            } else {
                topRight = candidate1;
            }
            corners[3] = topRight;
            if (topRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Move the corners to the centers of the outer modules.
            ResultPoint moduleA = corners[0];
            ResultPoint moduleB = corners[1];
            ResultPoint moduleC = corners[2];
            // The transition count from A to the new corner, plus one, gives the shift for C.
            int dimensionH = detector.countTransitions(moduleA, topRight) + 1;
            ResultPoint shiftedA2 = DataMatrixDetector.shiftPoint(moduleA, moduleB,
                    (detector.countTransitions(moduleC, topRight) + 1) * 4);
            ResultPoint shiftedC2 = DataMatrixDetector.shiftPoint(moduleC, moduleB, dimensionH * 4);
            int trTop2 = detector.countTransitions(shiftedA2, topRight);
            int dimTop = trTop2 + 1;
            int trRight2 = detector.countTransitions(shiftedC2, topRight);
            int dimRight = trRight2 + 1;
            // An odd count is raised to the next even number: 10 transitions give 11, which
            // becomes 12, while 11 transitions give 12, which is kept.
            int dimensionTop = (dimTop & 1) == 1 ? trTop2 + 2 : dimTop;
            int dimensionRight = (dimRight & 1) == 1 ? trRight2 + 2 : dimRight;
            // The center is the mean of the four corners. Each corner is moved away from it, then
            // shifted along two sides by steps scaled from the even dimensions.
            float centerX = (moduleA.x + moduleB.x + moduleC.x + topRight.x) / 4.0F;
            float centerY = (moduleA.y + moduleB.y + moduleC.y + topRight.y) / 4.0F;
            ResultPoint awayA = DataMatrixDetector.moveAway(moduleA, centerX, centerY);
            ResultPoint awayB = DataMatrixDetector.moveAway(moduleB, centerX, centerY);
            ResultPoint awayC = DataMatrixDetector.moveAway(moduleC, centerX, centerY);
            ResultPoint awayD = DataMatrixDetector.moveAway(topRight, centerX, centerY);
            // Steps are the even dimension times 4, so a dimension of 12 gives 48.
            int stepRight = dimensionRight * 4;
            ResultPoint shiftedAwayA = DataMatrixDetector.shiftPoint(awayA, awayB, stepRight);
            int stepTop = dimensionTop * 4;
            ResultPoint[] centered = {
                    DataMatrixDetector.shiftPoint(shiftedAwayA, awayD, stepTop),
                    DataMatrixDetector.shiftPoint(DataMatrixDetector.shiftPoint(awayB, awayA, stepRight), awayC, stepTop),
                    DataMatrixDetector.shiftPoint(DataMatrixDetector.shiftPoint(awayC, awayD, stepRight), awayB, stepTop),
                    DataMatrixDetector.shiftPoint(DataMatrixDetector.shiftPoint(awayD, awayC, stepRight), awayA, stepTop)};

            // Sample the symbol grid; nearly square symbols are treated as square.
            ResultPoint rectA = centered[0];
            ResultPoint rectB = centered[1];
            ResultPoint rectC = centered[2];
            ResultPoint rectD = centered[3];
            int trWidth = detector.countTransitions(rectA, rectD);
            int dimensionX = trWidth + 1;
            int trHeight = detector.countTransitions(rectC, rectD);
            int dimensionY = trHeight + 1;
            if ((dimensionX & 1) == 1) {
                dimensionX = trWidth + 2;
            }
            if ((dimensionY & 1) == 1) {
                dimensionY = trHeight + 2;
            }
            // Sides within a 2:3 ratio of each other are both set to the larger value. For
            // example, 12 by 14 passes both tests (48 < 84, 56 < 72) and becomes 14 by 14, while
            // 10 by 24 fails 96 < 60 and stays rectangular.
            if (dimensionX * 4 < dimensionY * 6 && dimensionY * 4 < dimensionX * 6) {
                dimensionX = Math.max(dimensionX, dimensionY);
                dimensionY = dimensionX;
            }
            // Grid coordinates run from 0.5 to the dimension minus 0.5, so 14 modules give a maxX
            // of 13.5.
            float maxX = dimensionX - 0.5F;
            float maxY = dimensionY - 0.5F;
            // The grid corners are paired in order with the image points A, D, C, B.
            b_2 sampled = ImageSampler.sampleGrid(bits, dimensionX, dimensionY,
                    g_2.a(0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY,
                            rectA.x, rectA.y, rectD.x, rectD.y, rectC.x, rectC.y, rectB.x, rectB.y));
            // Points are reported in A, B, C, D order, not the order passed to the sampler.
            points = new ResultPoint[]{rectA, rectB, rectC, rectD};
            decoderResult = this.decoder.decode(sampled);
        }

        // The Result takes two fields of the decoder result, the points from whichever path ran,
        // and the DATA_MATRIX format.
        Result result = new Result(decoderResult.b, decoderResult.a, points, BarcodeFormat.DATA_MATRIX);
        ArrayList byteSegments = decoderResult.c;
        // Byte segments and the error correction level are added only when they are non-null;
        // corrected errors and the symbology identifier, converted to a String, are always added.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.d;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.e);
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "" + decoderResult.j);
        return result;
    }

    @Override
    public void reset() {
    }

    /**
     * Walks right from the start point along its row while pImage.c returns true and x stays below
     * pImage.a, and the number of steps is the module size. Starting at x 20 and stopping at 26
     * gives 6. Reaching the bound or taking zero steps throws NotFoundException.
     */
    private int moduleSize(int[] leftTopBlack, b_2 pImage) throws NotFoundException {
        int height = pImage.a;
        int x = leftTopBlack[0];

        int y;
        for (y = leftTopBlack[1]; x < height && pImage.c(x, y); ++x) {
        }

        if (x == height) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                return moduleSize;
            }
        }
    }

    /**
     * Shared zero-length array used as the point list for pure-barcode results.
     */
    public static final ResultPoint[] resultPoints = new ResultPoint[0];
}

/*
 * Smooths SpO2 blocks for display. OSA_CalSpo2App first passes each raw sample through
 * One_ViewSpo_Filter, a step limiter whose last output carries across calls in FilterViewSpoValue.
 * It then hands the block to SGFilterSpo2, which fits a quartic over a 31-point window sliding
 * across the previous and current 60-sample blocks, solving each fit with PolyFitSpo2 and
 * GaussSolveSpo2. OSA_AppSpo2Init must run first. Because state lives in instance fields, each
 * stream needs its own instance.
 */
package com.huawei.hiresearch.sensorprosdk.utils.filter;

import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawFeatureData;

public class Spo2SavitzkygolayFilter {

    /**
     * 四次多项式拟合
     *
     * @param n
     * @param x
     * @param y
     * @param poly_n
     * @param a
     * @return
     */
    private double[] PolyFitSpo2(int n, int x[], double y[], int poly_n, double a[]) {
        // Fits a polynomial of degree poly_n to n points by least squares, using the normal
        // equations. suma[k] sums x^k for k up to 2·poly_n, sumb[k] sums y·x^k for k up to poly_n,
        // and matrix entry (i,j) is suma[i+j]. The fixed array sizes limit n to 31 and poly_n to
        // 4. Coefficients are written into a, lowest power first.
        int i, j;
        double temp;
        double sumxpow[] = new double[31];
        double xpow[] = new double[31];
        double suma[] = new double[9];
        double sumb[] = new double[5];
        double matrixA[] = new double[5 * 5];

        // xpow starts at x^0 and sumxpow at y·x^0; each pass below multiplies by x, so pass k
        // accumulates power k.
        for (i = 0; i < n; i++) {
            xpow[i] = 1;
            sumxpow[i] = y[i];
        }
        for (i = 0; i < 2 * poly_n + 1; i++) {
            suma[i] = 0;
            for (j = 0; j < n; j++) {
                suma[i] += xpow[j];
                xpow[j] *= x[j];
            }
        }
        for (i = 0; i < poly_n + 1; i++) {
            temp = 0;
            for (j = 0; j < n; j++) {
                temp += sumxpow[j];
                sumxpow[j] *= x[j];
            }
            sumb[i] = temp;
        }
        for (i = 0; i < poly_n + 1; i++) {
            for (j = 0; j < poly_n + 1; j++) {
                matrixA[i * (poly_n + 1) + j] = suma[i + j];
            }
        }
        // GaussSolveSpo2 overwrites matrixA and sumb while solving.
        GaussSolveSpo2(poly_n + 1, matrixA, a, sumb);
        return a;
    }

    /**
     * SG 平滑滤波
     *
     * @param org
     * @param len   已处理的分钟数，0 表示第一组数据
     * @param Sgtp  0 使用 g_SpoBuffer，否则使用 g_SpoViewBuffer
     */
    private int xxSpo2[] = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            25, 26, 27, 28, 29, 30, 31};
    /**
     * These hold the previous 60-sample block, unsmoothed, between calls: g_SpoBuffer when Sgtp is
     * 0 and g_SpoViewBuffer otherwise.
     */
    private double[] g_SpoBuffer;
    private double[] g_SpoViewBuffer;

    private void SGFilterSpo2(int[] org, int len, int Sgtp) {
        // org must hold at least 60 values, and only the first 60 are read or written. len matters
        // only as zero or non-zero.
        double[] y_S = new double[60];
        int index = 0;
        for (index = 0; index < 60; index++) {
            y_S[index] = org[index];
        }

        double[] y = new double[120]; //存储空间扩充2倍
        double[] ynew = new double[60];
        double[] Spo2_xt = new double[31];
        double[] POLY_A = new double[5];

        int xlen_spo2 = (31 - 1) / 2;  /* 窗口半宽 */
        int i, j;

        int tmp = 0;

        if (0 == len) {
            if (Sgtp == 0) {
                g_SpoBuffer = new double[60];
            } else {
                g_SpoViewBuffer = new double[60];
            }

            for (i = 0; i < 60; i++) {
                if (Sgtp == 0) {
                    g_SpoBuffer[i] = y_S[i];
                } else {
                    g_SpoViewBuffer[i] = y_S[i];
                }
            }
            return; //第一组数据不进行平滑处理
        } else {
            for (i = 0; i < 60; i++) {
                if (Sgtp == 0) {
                    y[i] = g_SpoBuffer[i];
                } else {
                    y[i] = g_SpoViewBuffer[i];
                }
            }

            for (i = 0; i < 60; i++) {
                y[i + 60] = y_S[i];
            }

            // y holds the previous block at 0..59 and the current block at 60..119. For i in
            // 44..103, the window y[i-15..i+15] is fitted at x = 1..31 and evaluated at x = 16,
            // the window centre, so ynew[k] smooths y[k+44]. ynew[59] centres on y[103], 16
            // samples before the current block ends.
            for (i = 0; i < 120; i++) {
                if ((i >= (29 + xlen_spo2)) && (i < (89 + xlen_spo2))) {
                    tmp = i - xlen_spo2;
                    for (j = 0; j < 31; j++) {
                        Spo2_xt[j] = y[tmp++];
                    }

                    POLY_A = PolyFitSpo2(31, xxSpo2, Spo2_xt, 4, POLY_A);
                    for (j = 0; j < 5; j++) {
                        // ynew starts at zero, so the loop builds a0 + a1·16 + … + a4·16^4.
                        ynew[i - 29 - xlen_spo2] += POLY_A[j] * (Math.pow(16, j));
                    }
                }
            }

            // The buffer keeps the raw current block, not the smoothed one, so the next call's
            // window mixes raw data only.
            if (Sgtp == 0) {
                for (i = 0; i < 60; i++) {
                    g_SpoBuffer[i] = y_S[i];
                }
            } else {
                for (i = 0; i < 60; i++) {
                    g_SpoViewBuffer[i] = y_S[i];
                }
            }

            // Clamping follows truncation: 10001.5 becomes 10000 and -3.2 becomes 0.
            for (i = 0; i < 60; i++) {
                if ((int) ynew[i] > 10000) {
                    org[i] = 10000;
                } else if ((int) ynew[i] < 0) {
                    org[i] = 0;
                } else {
                    org[i] = (int) ynew[i];
                }
            }
        }
    }

    /**
     * 获取精准值
     *
     * @param org
     * @return
     */
    private int getAvgValue(int[] org) {
        // Takes the integer average of the positive entries among the first 70; zero and negative
        // entries are neither summed nor counted, so {9600, 0, 9700} gives 9650, and no positive
        // entries gives 0.
        int i = 0;
        int sum = 0;
        int index = 0;

        for (i = 0; i < 70; i++) {
            if (org[i] > 0) {
                sum = sum + org[i];
                index++;
            }
        }

        if (index > 0) {
            return sum / index;
        } else {
            return 0;
        }
    }


    /**
     * 高斯消元法求解方程组
     *
     * @param n
     * @param A
     * @param b
     * @param x
     */
    public void GaussSolveSpo2(int n, double A[], double x[], double b[]) {
        // Solves the n×n row-major system A·x = b in place by forward elimination, possibly
        // swapping row k and b[k] with a later row first, followed by back substitution. Entries
        // below the diagonal are never zeroed, but back substitution reads only j > i. A and b are
        // overwritten.
        int i, j, k, r;
        double max;
        for (k = 0; k < n - 1; k++) {
            max = Math.abs(A[k * n + k]);
            for (i = k + 1, r = k; i < n - 1; i++) {
                if (max < Math.abs(A[i * n + i])) {
                    max = Math.abs(A[i * n + i]);
                    r = i;
                }
            }
            if (r != k) {
                for (i = 0; i < n; i++) {
                    max = A[k * n + i];
                    A[k * n + i] = A[r * n + i];
                    A[r * n + i] = max;
                }
                max = b[k];
                b[k] = b[r];
                b[r] = max;
            }

            for (i = k + 1; i < n; i++) {
                for (j = k + 1; j < n; j++) {
                    A[i * n + j] -= A[i * n + k] * A[k * n + j] / A[k * n + k];
                }
                b[i] -= A[i * n + k] * b[k] / A[k * n + k];
            }
        }
        // The loop header divides x[i] by the diagonal after the inner loop has set x[i] = b[i] −
        // Σ A[i][j]·x[j].
        for (i = n - 1; i >= 0; x[i] /= A[i * n + i], i--) {
            for (j = i + 1, x[i] = b[i]; j < n; j++) {
                x[i] -= A[i * n + j] * x[j];
            }
        }
    }

    /*显示滤波*/
    private int FilterSpoValue;
    /**
     * The last output of the view limiter is the reference for the first sample of the next call.
     */
    private int FilterViewSpoValue;
    /**
     * Counts processed blocks; while it is 0, SGFilterSpo2 only stores the block.
     */
    private int g_MinuteSpo2;

    /**
     * Must run before the first OSA_CalSpo2App: it seeds both references with 9800 and restarts
     * the block count, so the next block only primes the smoothing buffer.
     */
    public void OSA_AppSpo2Init() {
        g_MinuteSpo2 = 0;
        FilterSpoValue = 9800;
        FilterViewSpoValue = 9800;
    }

    /**
     * 显示滤波函数
     *
     * @param pSpo2RawData
     */
    public Spo2FilterData OSA_CalSpo2App(Spo2RawFeatureData pSpo2RawData) {
        Spo2FilterData pSpo2Data = new Spo2FilterData();
        // Entries past getCnt() stay 0, so getAvgValue skips them. getCnt() must be between 1 and
        // 70, since element getCnt()-1 is read.
        int[] CycleViewFiltData = new int[70];
        int i = 0;

        /*显示滤波*/
        for (i = 0; i < pSpo2RawData.getCnt(); i++) {
            // Each sample is limited against the previous output, and the first against the value
            // left by the last call.
            if (i == 0) {
                CycleViewFiltData[i] = One_ViewSpo_Filter(FilterViewSpoValue, pSpo2RawData.getSpo2DataArray()[i]);
            } else {
                CycleViewFiltData[i] = One_ViewSpo_Filter(CycleViewFiltData[i - 1], pSpo2RawData.getSpo2DataArray()[i]);
            }
        }

        FilterViewSpoValue = CycleViewFiltData[pSpo2RawData.getCnt() - 1];

        // On the first call SGFilterSpo2 only stores the block, so the average covers limited but
        // unsmoothed values; later calls smooth first. Either branch increments the counter.
        if (0 == g_MinuteSpo2) {
            SGFilterSpo2(CycleViewFiltData, g_MinuteSpo2, 1);
            pSpo2Data.setSpo2DataLen(pSpo2RawData.getCnt());
            pSpo2Data.setStartTimeStamp(pSpo2RawData.getStartTimeStamp() - 15000);
            pSpo2Data.setSpo2ViewAvgData(getAvgValue(CycleViewFiltData));
            g_MinuteSpo2++;
        } else {
            SGFilterSpo2(CycleViewFiltData, g_MinuteSpo2, 1);
            g_MinuteSpo2++;
            pSpo2Data.setSpo2DataLen(pSpo2RawData.getCnt());
            pSpo2Data.setStartTimeStamp(pSpo2RawData.getStartTimeStamp() - 15000);
            pSpo2Data.setSpo2ViewAvgData(getAvgValue(CycleViewFiltData));
        }
        return pSpo2Data;
    }


    /**
     * Accepts the input if it rises by at most 2000 or falls by at most 500, and otherwise keeps
     * the last value.
     */
    private int One_Spo_Filter(int LastSpo2, int SpoInput) {
        int StepValue = SpoInput - LastSpo2;
        int NewSpo2;

        if (((StepValue >= 0) && (StepValue <= 2000)) || ((StepValue < 0) && (StepValue >= -500))) {
            NewSpo2 = SpoInput;
        } else {
            NewSpo2 = LastSpo2;
        }

        return NewSpo2;
    }

    /**
     * A rise of up to 2000 is accepted; a larger one keeps the last value. A fall is accepted
     * whenever the input is 9500 or more. Otherwise the allowed fall is 250 for inputs of
     * 9000..9499, 300 for 8000..8999 and 500 below 8000. Last 9600 with input 9300 keeps 9600,
     * since -300 exceeds 250; last 9200 with input 8950 returns 8950.
     */
    public int One_ViewSpo_Filter(int LastViewSpo2, int SpoInput) {
        int StepValue = SpoInput - LastViewSpo2;
        int NewSpo2;

        if (StepValue >= 0) {
            if (StepValue <= 2000) {
                NewSpo2 = SpoInput;
            } else {
                NewSpo2 = LastViewSpo2;
            }
        } else if (StepValue < 0) {
            NewSpo2 = 0;

            if (SpoInput < 9500) {
                if (SpoInput >= 9000) {
                    if (StepValue >= -250) {
                        NewSpo2 = SpoInput;
                    } else {
                        NewSpo2 = LastViewSpo2;
                    }
                } else if (SpoInput >= 8000) {
                    if (StepValue >= -300) {
                        NewSpo2 = SpoInput;
                    } else {
                        NewSpo2 = LastViewSpo2;
                    }
                } else {
                    if (StepValue >= -500) {
                        NewSpo2 = SpoInput;
                    } else {
                        NewSpo2 = LastViewSpo2;
                    }
                }
            } else {
                NewSpo2 = SpoInput;
            }
        } else {
            NewSpo2 = 0;
        }

        return NewSpo2;
    }
}

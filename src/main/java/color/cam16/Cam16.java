/*
 * Implements the CAM16 colour appearance model. fromArgb takes the red, green and blue channels of
 * a colour (alpha is ignored) and computes hue, chroma, J and related values under the default
 * viewing conditions. It does this by linearizing the channels, converting them to XYZ, mapping to
 * cone space, adapting with rgbD and applying nonlinear compression. fromJch builds an instance
 * directly from J, chroma and hue. toXyz runs the inverse of the forward steps for the conditions
 * passed in and returns what XyzConverter.of makes of the resulting x, y and z.
 */
package color.cam16;

import android.graphics.Color;

import log.Logger;

import graphics.XyzConverter;

public class Cam16 {
    public final float hue;
    public final float chroma;
    /**
     * Holds J, on a 0 to 100 scale.
     */
    public final float lightness;
    /**
     * Both factories pass 1.7·J/(1+0.007·J) into this slot.
     */
    public final float brightness;
    /**
     * Both factories pass mstar·cos(h) here and mstar·sin(h) into saturation, where mstar =
     * ln(1+0.0228·M)·43.85965 and 43.85965 is 1/0.0228.
     */
    public final float colorfulness;
    public final float saturation;

    // q, m and s are accepted but not stored
    public Cam16(float hue, float chroma, float lightness, float q, float m, float s, float brightness, float colorfulness, float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    public int toXyz(ViewingConditions conditions) {
        float alpha = 0.0F;
        // When chroma or J is 0, alpha stays 0, so there is no division by sqrt(0). Then t and
        // gamma become 0, and a and b come out 0.
        if (this.chroma != 0.0 && this.lightness != 0.0) {
            alpha = this.chroma / (float) Math.sqrt(this.lightness / 100.0);
        }

        // This inverts C = t^0.9·(1.64−0.29^n)^0.73·sqrt(J/100): alpha recovers the first factor,
        // and 1.1111 is 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        // Because cosine is periodic, this matches the forward eccentricity even though no 360
        // shift is applied here.
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // This inverts J = 100·(A/aw)^(c·z), giving back the achromatic signal.
        float ac = conditions.aw * (float) Math.pow(this.lightness / 100.0, 1.0 / conditions.c / conditions.z);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma scales the unit hue direction (cos h, sin h) into the a and b coordinates that
        // match t and the achromatic term p2.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;

        // This inverts the compression 400·x/(27.13+x). The base is clamped to 0 when |rA| exceeds
        // 400, and 2.3809524 is 1/0.42. The sign is restored afterwards.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float rC = 100.0F / conditions.fl * rSign * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gSign = Math.signum(gA);
        float gC = 100.0F / conditions.fl * gSign * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bSign = Math.signum(bA);
        float bC = 100.0F / conditions.fl * bSign * (float) Math.pow(bCBase, 2.380952380952381);

        // Dividing by rgbD undoes the adaptation factors that fromArgb multiplies in.
        float rF = rC / conditions.rgbD[0];
        float gF = gC / conditions.rgbD[1];
        float bF = bC / conditions.rgbD[2];
        float x = rF * Logger.CONE_TO_XYZ[0][0] + gF * Logger.CONE_TO_XYZ[0][1] + bF * Logger.CONE_TO_XYZ[0][2];
        float y = rF * Logger.CONE_TO_XYZ[1][0] + gF * Logger.CONE_TO_XYZ[1][1] + bF * Logger.CONE_TO_XYZ[1][2];
        float z = rF * Logger.CONE_TO_XYZ[2][0] + gF * Logger.CONE_TO_XYZ[2][1] + bF * Logger.CONE_TO_XYZ[2][2];
        return XyzConverter.of(x, y, z);
    }

    /**
     * Uses only the default viewing conditions and keeps hValue as given, without wrapping it into
     * 0 to 360. With J at 0, the division by sqrt(J/100) makes sValue Infinity for positive C, or
     * NaN when C is also 0.
     */
    public static Cam16 fromJch(float jValue, float cValue, float hValue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;

        float jStar = 4.0F / conditions.c;
        double jRatio = jValue / 100.0;
        // This gives q = (4/c)·sqrt(J/100), and it is scaled by (aw+4) and flRoot before being
        // passed to the q parameter.
        float qValue = jStar * (float) Math.sqrt(jRatio);
        float sqrtJ = (conditions.aw + 4.0F) * qValue;

        float mValue = cValue * conditions.flRoot;
        // s = 50·sqrt(alpha·c/(aw+4)), where alpha = C/sqrt(J/100).
        float sValue = (float) Math.sqrt(cValue / (float) Math.sqrt(jRatio) * conditions.c / (conditions.aw + 4.0F)) * 50.0F;
        float mStar = (float) Math.log(mValue * 0.0228 + 1.0) * 43.85965F;

        double hueRadians = 3.1415927F * hValue / 180.0F;
        float a = mStar * (float) Math.cos(hueRadians);
        float b = mStar * (float) Math.sin(hueRadians);

        return new Cam16(hValue, cValue, jValue, sqrtJ * conditions.flRoot, mValue, sValue, 1.7F * jValue / (0.007F * jValue + 1.0F), a, b);
    }


    public static Cam16 fromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float alpha = Logger.linearize(Color.red(argb));
        float beta = Logger.linearize(Color.green(argb));
        float gamma = Logger.linearize(Color.blue(argb));
        // The rows of Logger.RGB_TO_XYZ multiply the three linearized channels to give scaleX,
        // scaleY and scaleZ.
        float[][] XYZ_TO_RGB = Logger.RGB_TO_XYZ;

        // 计算 scaleX
        float scaleX = alpha * XYZ_TO_RGB[0][0] + beta * XYZ_TO_RGB[0][1] + gamma * XYZ_TO_RGB[0][2];
        // 计算 scaleY
        float scaleY = alpha * XYZ_TO_RGB[1][0] + beta * XYZ_TO_RGB[1][1] + gamma * XYZ_TO_RGB[1][2];
        // 计算 scaleZ
        float scaleZ = alpha * XYZ_TO_RGB[2][0] + beta * XYZ_TO_RGB[2][1] + gamma * XYZ_TO_RGB[2][2];

        float l2 = scaleX * Logger.XYZ_TO_CONE[0][0] + scaleY * Logger.XYZ_TO_CONE[0][1] + scaleZ * Logger.XYZ_TO_CONE[0][2];
        float m2 = scaleX * Logger.XYZ_TO_CONE[1][0] + scaleY * Logger.XYZ_TO_CONE[1][1] + scaleZ * Logger.XYZ_TO_CONE[1][2];
        float s2 = scaleX * Logger.XYZ_TO_CONE[2][0] + scaleY * Logger.XYZ_TO_CONE[2][1] + scaleZ * Logger.XYZ_TO_CONE[2][2];

        // The adaptation factors are multiplied in here, the inverse of the division in toXyz.
        float rDiscounted = conditions.rgbD[0] * l2;
        float gDiscounted = conditions.rgbD[1] * m2;
        float bDiscounted = conditions.rgbD[2] * s2;

        // Compression is applied to |value|·fl/100 with exponent 0.42, and the sign is put back
        // below. For example, rAF = 27.13 gives rA = 200, and the magnitude stays below 400.
        float rAF = (float) Math.pow(Math.abs(rDiscounted) * conditions.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gDiscounted) * conditions.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bDiscounted) * conditions.fl / 100.0, 0.42);

        float rA = Math.signum(rDiscounted) * 400.0F * rAF / (27.13F + rAF);
        float gA = Math.signum(gDiscounted) * 400.0F * gAF / (27.13F + gAF);
        float bA = Math.signum(bDiscounted) * 400.0F * bAF / (27.13F + bAF);

        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;

        float ac = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;
        float huePrime = (float) Math.atan2((double) b, (double) a);
        float hue = huePrime * 180.0F / 3.1415927F;

        // atan2 returns −180 to 180 degrees, so negative angles get 360 added; for example, −30
        // becomes 330.
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }

        float hueRadians = 3.1415927F * hue / 180.0F;

        // J = 100·(A·nbb/aw)^(c·z); J is 100 exactly when A·nbb equals aw.
        float j = (float) Math.pow(ac * conditions.nbb / conditions.aw, conditions.c * conditions.z) * 100.0F;
        float q = 4.0F / conditions.c * (float) Math.sqrt((double) (j / 100.0F));
        float lightness = q * (conditions.aw + 4.0F) * conditions.flRoot;
        float eHue = hue;

        // Adding 360 leaves the cosine below unchanged.
        if (eHue < 20.14) {
            eHue += 360.0F;
        }

        // The eccentricity term (cos(h+2)+3.8)/4 is multiplied by 3846.1538, which is 50000/13,
        // and by nc and ncb.
        float p1 = (float) (Math.cos((double) eHue * 3.141592653589793 / 180.0 + 2.0) + 3.8) * 0.25F * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = b * b + a * a;
        p2 = (float) Math.sqrt((double) p2);

        float tDenom = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        // t = p1·sqrt(a²+b²)/(u+0.305), where u = (20R+20G+21B)/20 for the compressed channels.
        float t = p1 * p2 / (tDenom + 0.305F);

        float tAlpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow((double) t, 0.9);
        float c = tAlpha * (float) Math.sqrt(j / 100.0);
        float m = c * conditions.flRoot;
        // C and s both derive from the same alpha term. C scales it by sqrt(J/100), while s uses
        // it with c/(aw+4).
        float s = 50.0F * (float) Math.sqrt((double) (tAlpha * conditions.c / (conditions.aw + 4.0F)));
        float mstar = (float) Math.log((double) (0.0228F * m + 1.0F)) * 43.85965F;
        float a2 = mstar * (float) Math.cos((double) hueRadians);
        float b2 = mstar * (float) Math.sin((double) hueRadians);

        // The local named lightness holds q·(aw+4)·flRoot and fills the q parameter, while J goes
        // into the lightness field.
        return new Cam16(hue, c, j, lightness, m, s, 1.7F * j / (0.007F * j + 1.0F), a2, b2);
    }
}

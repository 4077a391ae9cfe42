/*
 * JUnit 4 tests pin down BXLBase's Weisskopf single-particle B(XL) and half-life estimates, their
 * conversions to and from W.u. and between up and down values, the recommended upper limits (RUL),
 * and the ordering of multipolarity labels. Instance checks each build a fresh object through bxl,
 * so mass is set before any computation, while RUL, RULs and sortEMs are called statically.
 */
package calc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BXLBaseTest {
    // A=27 gives A^(2/3)=9 and A^(4/3)=81
    private BXLBase bxl(double mass) {
        BXLBase b=new BXLBase();
        b.setMass(mass);
        return b;
    }

    /**
     * The delta scales with the expected value, so a zero expectation demands an exact match.
     */
    private static void assertClose(double expected, double actual) {
        assertEquals(expected, actual, Math.abs(expected)*1e-9);
    }

    @Test
    public void weisskopfBXLDown() {
        BXLBase b=bxl(27);
        assertClose(0.64460E-3*9, b.BE1DOWN_SP());
        assertClose(0.59400E-5*81, b.BXLDOWN_SP(2,"E2"));
        assertClose(1.791, b.BM1DOWN_SP());
        assertClose(0.0165*9, b.BXLDOWN_SP(2,"M2"));
    }

    @Test
    public void weisskopfHalfLife() {
        BXLBase b=bxl(27);
        // The divisors 1e10 and 1e6 equal 100^5 and 100^3, that is Eg^(2L+1) at 100 keV for L=2
        // and L=1.
        assertClose(0.9527E+7/81/1e10, b.T12XL_SP(100,2,"E2"));
        assertClose(0.2202E-4/1e6, b.T12XL_SP(100,1,"M1"));
    }

    @Test
    public void halfLifeUncertainty() {
        // (2L+1)*deg/eg = 5*0.01
        assertClose(0.9527E+7/81/1e10*0.05, bxl(27).DT12XL_SP(100,1,2,"E2"));
    }

    @Test
    public void weisskopfUnitsConversions() {
        BXLBase b=bxl(27);
        double sp=0.59400E-5*81;
        assertClose(10*sp, b.BXLW2BXLDOWN(10,2,"E2"));
        assertClose(10, b.BXLDOWN2BXLW(10*sp,2,"E2"));
        // The extra factor 5 matches (2·2+1)/(2·0+1) for the two spin arguments 2 and 0, the same
        // factor upDownBySpins checks directly.
        assertClose(10*sp*5, b.BXLW2BXLUP(10,2,"E2",2,0));
        assertClose(10, b.BXLUP2BXLW(10*sp*5,2,"E2",2,0));
    }

    @Test
    public void upDownBySpins() {
        BXLBase b=bxl(27);
        assertClose(5, b.BXLDOWN2BXLUP(1,2,0));
        assertClose(1, b.BXLUP2BXLDOWN(5,2,0));
    }

    @Test
    public void recommendedUpperLimits() {
        // The second element is 0 for E2 at A=100, so RUL returns the first one here.
        assertArrayEquals(new float[]{300f,0f}, BXLBase.RULs(100,"E2"), 0f);
        assertEquals(300f, BXLBase.RUL(100,"E2"), 0f);
        // the larger of isoscalar and isovector
        assertEquals(10f, BXLBase.RUL(30," m1 "), 0f);
    }

    @Test
    public void minusOneWhenNotComputable() {
        // A mass of zero or below, an energy of zero or below, or a multipolarity of 7 or −1 all
        // yield −1 rather than a number.
        assertEquals(-1, bxl(0).BELDOWN_SP(2), 0);
        assertEquals(-1, bxl(-1).BMLDOWN_SP(2), 0);
        assertEquals(-1, bxl(0).T12EL_SP(100,2), 0);
        assertEquals(-1, bxl(0).T12ML_SP(100,2), 0);
        BXLBase b=bxl(27);
        assertEquals(-1, b.T12EL_SP(0,2), 0);
        assertEquals(-1, b.T12ML_SP(-5,2), 0);
        assertEquals(-1, b.BELDOWN_SP(7), 0);
        assertEquals(-1, b.BMLDOWN_SP(-1), 0);
        assertEquals(-1, b.T12EL_SP(100,7), 0);
        assertEquals(-1, b.T12ML_SP(100,7), 0);
    }

    @Test
    public void optionStartingWithMSelectsMagnetic() {
        BXLBase b=bxl(27);
        // Only the first non-blank character, in either case, picks magnetic; an M further in, as
        // in "XM2" or "em2", leaves the electric formula.
        assertClose(b.BMLDOWN_SP(2), b.BXLDOWN_SP(2," m2"));
        assertClose(b.BELDOWN_SP(2), b.BXLDOWN_SP(2,"XM2"));
        assertClose(b.T12ML_SP(100,2), b.T12XL_SP(100,2," m"));
        assertClose(b.T12EL_SP(100,2), b.T12XL_SP(100,2,"em2"));
    }

    @Test
    public void upConversionsRefuseZeroSpins() {
        BXLBase b=bxl(27);
        // Both spins at 0 return −1 in either direction.
        assertEquals(-1, b.BXLW2BXLUP(10,2,"E2",0,0), 0);
        assertEquals(-1, b.BXLUP2BXLW(10,2,"E2",0,0), 0);
    }

    @Test
    public void rulMassColumnsAndOverrides() {
        // Mass columns change between A=44 and 45 and between 150 and 151.
        assertEquals(100f, BXLBase.RULs(44,"E2")[0], 0f);
        assertEquals(300f, BXLBase.RULs(45,"E2")[0], 0f);
        assertEquals(1000f, BXLBase.RULs(151,"E2")[0], 0f);
        // E1 isovector is 0.1 for A 21..44 only
        assertEquals(0.3f, BXLBase.RULs(20,"E1")[1], 0f);
        assertEquals(0.1f, BXLBase.RULs(21,"E1")[1], 0f);
        assertEquals(0.1f, BXLBase.RULs(44,"E1")[1], 0f);
        assertEquals(0.01f, BXLBase.RULs(45,"E1")[1], 0f);
        // E4 isoscalar is 30 for A 90..150 only
        assertEquals(100f, BXLBase.RULs(89,"E4")[0], 0f);
        assertEquals(30f, BXLBase.RULs(90,"E4")[0], 0f);
        assertEquals(30f, BXLBase.RULs(150,"E4")[0], 0f);
        assertEquals(0f, BXLBase.RULs(151,"E4")[0], 0f);
    }

    @Test
    public void rulZeroForUnknownInput() {
        float[] none={0f,0f};
        // A=5 falls outside every mass column, and labels without exactly one letter E or M plus
        // one digit, as well as E0 and M5, have no table entry.
        assertArrayEquals(none, BXLBase.RULs(5,"E2"), 0f);
        assertArrayEquals(none, BXLBase.RULs(100,"E"), 0f);
        assertArrayEquals(none, BXLBase.RULs(100,"E22"), 0f);
        assertArrayEquals(none, BXLBase.RULs(100,"X2"), 0f);
        assertArrayEquals(none, BXLBase.RULs(100,"EX"), 0f);
        assertArrayEquals(none, BXLBase.RULs(100,"E0"), 0f);
        assertArrayEquals(none, BXLBase.RULs(100,"M5"), 0f);
    }

    @Test
    public void sortEMsLabelsHigherLAsLPlusOne() {
        // The map lists lower L first whatever the input order; true tags the higher L as L+1,
        // false leaves both as L.
        assertEquals("{M1=L, E2=L+1}", BXLBase.sortEMs(new String[]{"M1","E2"},true).toString());
        assertEquals("{M1=L, E2=L+1}", BXLBase.sortEMs(new String[]{"E2","M1"},true).toString());
        assertEquals("{M1=L, E2=L}", BXLBase.sortEMs(new String[]{"E2","M1"},false).toString());
    }

    @Test
    public void sortEMsDropsNonDigitAndPutsL0First() {
        // EX is dropped, and E0 comes first sharing the plain L tag with M1.
        assertEquals("{E0=L, M1=L, E2=L+1}", BXLBase.sortEMs(new String[]{"E2","EX","E0","M1"},true).toString());
    }
}

/*
 * Computes single-particle (Weisskopf) estimates of reduced transition strengths and half-lives
 * for electric and magnetic multipoles from a stored mass, and converts measured strengths between
 * Weisskopf units and B(XL) up/down. The instance methods all read the mass set through setMass,
 * so that must be called first; until then they return -1. The static RULs/RUL look up recommended
 * upper limits by mass region. sortEMs orders a pair of multipolarity labels for a mixed
 * transition.
 */
package calc;

import java.util.LinkedHashMap;

public class BXLBase {
    /**
     * Defaults to 0, which makes every single-particle method return -1 until setMass gives a
     * positive value.
     */
    double mass;
    // Single-particle (Weisskopf) coefficients indexed by multipolarity L
    final double[] constantBESP={0.0,
            0.64460E-3, 0.59400E-5, 0.59400E-7, 0.62850E-9, 0.69290E-11, 0.78840E-13};
    final double[] constantBELW={0.0,
            0.6764E-5, 0.9527E+7, 0.2045E+20, 0.6503E+32, 0.2895E+45, 0.1722E+58};
    final double[] constantBMSP={0.0,
            1.791, 0.0165, 0.000165, 0.000001746, 0.00000001925, 0.0000000002190};
    final double[] constantBMLW={0.0,
            0.2202E-4, 0.3102E+8, 0.6658E+20, 0.2117E+33, 0.9425E+45, 0.5607E+58};

    public void setMass(double mass) {
        this.mass=mass;
    }

    /**
     * Index 0 holds 0.0, so L=0 yields 0; an L outside 0..6 throws inside the try and returns -1,
     * as does a non-positive mass.
     */
    public double BELDOWN_SP(int L) {
        try{
            if (mass<=0)
                return -1;
            return constantBESP[L]*Math.pow(mass,(2*L/3.0));
        } catch (Exception ex) {
            return -1;
        }
    }

    public double BE1DOWN_SP() {
        return BELDOWN_SP(1);
    }
    public double BE2DOWN_SP() {
        return BELDOWN_SP(2);
    }
    public double BE3DOWN_SP() {
        return BELDOWN_SP(3);
    }
    public double BE4DOWN_SP() {
        return BELDOWN_SP(4);
    }
    public double BE5DOWN_SP() {
        return BELDOWN_SP(5);
    }

    public double BMLDOWN_SP(int L){
        try{
            if (mass<=0)
                return -1;
            // Magnetic strength scales with A^(2(L-1)/3), so for M1 the mass drops out and the
            // result is the bare coefficient 1.791.
            return constantBMSP[L]*Math.pow(mass,(2*(L-1)/3.0));
        } catch (Exception ex) {
            return -1;
        }
    }

    public double BXLDOWN_SP(int L,String option){
        // Any option that starts with M after trimming and upper-casing selects magnetic. Every
        // other string, including an empty one, falls through to electric.
        if (option.toUpperCase().trim().indexOf("M")==0)
            return BMLDOWN_SP(L);
        return BELDOWN_SP(L);
    }

    public double BM1DOWN_SP() {
        return BMLDOWN_SP(1);
    }
    public double BM2DOWN_SP() {
        return BMLDOWN_SP(2);
    }
    public double BM3DOWN_SP() {
        return BMLDOWN_SP(3);
    }
    public double BM4DOWN_SP() {
        return BMLDOWN_SP(4);
    }
    public double BM5DOWN_SP() {
        return BMLDOWN_SP(5);
    }

    public double T12EL_SP(double eg, int L){
        try{
            if ((mass<=0)||(eg<=0))
                return -1;
            // The estimate falls as A^(2L/3) and as eg^(2L+1), so doubling eg for an E2 divides it
            // by 2^5 = 32.
            return constantBELW[L]/Math.pow(mass,(2*L/3.0))/Math.pow(eg,(2*L+1));
        } catch (Exception ex) {
            return -1;
        }
    }

    public double T12ML_SP(double eg, int L){
        try{
            if ((mass<=0)||(eg<=0))
                return -1;
            return constantBMLW[L]/Math.pow(mass,(2*(L-1)/3.0))/Math.pow(eg,(2*L+1));
        } catch (Exception ex) {
            return -1;
        }
    }


    public double T12XL_SP(double eg, int L, String option){
        if (option.toUpperCase().trim().indexOf("M")==0)
            return T12ML_SP(eg,L);
        return T12EL_SP(eg,L);
    }

    public double DT12XL_SP(double eg, double deg, int L, String option){
        // Because the half-life scales as eg^-(2L+1), its relative error is (2L+1) times deg/eg.
        // For L=2, eg=1.0 and deg=0.01, the result is 5% of the half-life.
        return T12XL_SP(eg,L,option)*(2*L+1)*(deg/eg);
    }

    /**
     * Converts a value in Weisskopf units to B(XL) down
     * @param type = E1, M1, ...
     */
    public double BXLW2BXLDOWN(double BXLW,int L, String type) {
        return BXLW*BXLDOWN_SP(L,type);
    }

    /**
     * Converts a value in Weisskopf units to B(XL) up
     */
    public double BXLW2BXLUP(double BXLW,int L, String type, float ji, float jf) {
        // Rejects only the case where both spins sum to zero or less; other spin pairs go straight
        // to the statistical factor.
        if ((ji+jf)<=0)
            return -1.0;
        // Up is down times (2ji+1)/(2jf+1). For ji=2 and jf=0 that is a factor of 5.
        return BXLW2BXLDOWN(BXLW,L,type)*(2*ji+1)/(2*jf+1);
    }

    public double BXLDOWN2BXLW(double BXLDOWN,int L, String type) {
        return BXLDOWN/BXLDOWN_SP(L,type);
    }

    public double BXLUP2BXLW(double BXLUP,int L, String type, float ji, float jf) {
        if ((ji+jf)<=0)
            return -1.0;
        // Applies the inverse spin factor (2jf+1)/(2ji+1) to bring the up value back to down
        // before dividing by the single-particle unit.
        return BXLUP/BXLDOWN_SP(L,type)*(2*jf+1)/(2*ji+1);
    }

    public double BXLUP2BXLDOWN(double BXLUP, float ji, float jf) {
        return BXLUP*(2*jf+1)/(2*ji+1);
    }

    public double BXLDOWN2BXLUP(double BXLDOWN, float ji, float jf) {
        return BXLDOWN*(2*ji+1)/(2*jf+1);
    }

    /**
     * Isoscalar upper limits; rows E1..E4, M1..M4, columns by mass region
     */
    private static final double[][] RULIS={
            {0.003, 0.0, 0.0},
            {100.0, 300.0, 1000.0},
            {100., 100., 100.},
            {100., 100.,  0.},
            {0.03, 0.0, 0.0},
            {0.1, 0.0, 0.0},
            {0.0, 0.0, 0.0},
            {0.0, 30.0, 10.0}
    };
    /**
     * Isovector upper limits; rows E1..E4, M1..M4, columns by mass region
     */
    private static final double[][] RULIV={
            {0.3,  0.01,  0.01},
            {10.0,  0.0,  0.0},
            { 0.,  0.,   0.},
            { 0.,  0.,   0.},
            {10.,  3.,   2.},
            { 3.,  1.,   1.},
            {10., 10.,  10.},
            { 0., 10.,   0.},
    };

    /**
     * Recommended upper limits (isoscalar, isovector) in Weisskopf units
     * @param A mass number
     * @param type = E1, M1, ...
     */
    public static float[] RULs(int A, String type) {
        float[] out=new float[2];
        out[0]=0;out[1]=0;
        String s=type.trim().toUpperCase();
        // Mass numbers below 6, labels that are not exactly one letter E or M plus one digit, and
        // by the next check L of 0 or above 4 all give {0, 0}. A two-digit label such as E10 is
        // therefore rejected.
        if ((A<6)||(s.length()!=2)||((s.charAt(0)!='E')&&(s.charAt(0)!='M'))||!Character.isDigit(s.charAt(1))) {
            return out;
        }
        char c=s.charAt(0);
        int L=Integer.parseInt(s.charAt(1)+"");
        if ((L>4)||(L==0))
            return out;
        // The row is L-1 for electric and L+3 for magnetic, matching the table order E1..E4,
        // M1..M4.
        int i=L-1;
        int j=0;
        if (c=='M')
            i=i+4;
        float otherIV=0;
        float otherIS=0;
        // The column is 0 for A up to 44, 1 for 45..150 and 2 above 150. Two overrides apply: E1
        // at A 21..44 gets isovector 0.1, and E4 at A 90..150 gets isoscalar 30. For E4 at A=100,
        // the table gives {100, 0}, which the override turns into {30, 0}.
        if (A<=44) {
            if (A>=21) {
                if (i==0) {
                    otherIV=0.1f;
                }
            }
        } else if (A<=150){
            j=1;
            if (A>=90) {
                if (i==3) {
                    otherIS=30.0f;
                }
            }
        } else {
            j=2;
        }
        out[0]=(float)RULIS[i][j];
        out[1]=(float)RULIV[i][j];
        if (otherIS>0) {
            out[0]=otherIS;
        }
        if (otherIV>0) {
            out[1]=otherIV;
        }
        return out;
    }

    public static float RUL(int A, String type) {
        float[] out=RULs(A, type);
        float is=out[0];
        float iv=out[1];
        // On a tie the isovector value is returned, which is equal anyway.
        if (is>iv)
            return is;
        return iv;
    }

    /**
     * based on multipolarity to sort the list
     */
    public static LinkedHashMap<String,String> sortEMs(String[] EMs, boolean isMixed) {
        LinkedHashMap<String,String> out=new LinkedHashMap<String,String>();

        String[] types=new String[EMs.length];
        String[] Loptions=new String[EMs.length];
        Integer[] Ls=new Integer[EMs.length];
        int nz=0;
        for (int j=0;j<EMs.length;j++) {
            String type=EMs[j];
            int L;
            try {
                // Only the last character is parsed, so E0 maps to L=0 and goes straight into the
                // map. An entry whose last character is not a digit throws and is silently
                // dropped.
                L=Integer.parseInt(type.substring(type.length()-1));
                if (L>0) {
                    Loptions[nz]="L";
                    Ls[nz]=L;
                    types[nz]=type;
                    nz++;
                } else {
                    out.put(type, "L");
                }
            } catch (Exception ex) {}
        }

        // Reordering and the L+1 tag happen only for exactly two positive multipolarities. With
        // isMixed, {M2, E1} becomes E1:"L", M2:"L+1". Equal L values stay in input order, both as
        // "L".
        if (nz==2) {
            if ((Ls[0]>0)&&(Ls[1]>0)) {
                if (Ls[0]>Ls[1]) {
                    if (isMixed)
                        Loptions[1]="L+1";
                    int tempL = Ls[0];
                    String tempType = types[0];
                    Ls[0]=Ls[1];
                    types[0]=types[1];
                    Ls[1]=tempL;
                    types[1]=tempType;
                } else if (Ls[0]<Ls[1]) {
                    if (isMixed)
                        Loptions[1]="L+1";
                }
            }
        }
        // Zero-L entries were inserted first, so they precede these in the map's iteration order.
        // A repeated label keeps its first position but takes the later value.
        for (int i=0;i<nz;i++)
            out.put(types[i],Loptions[i]);
        return out;
    }

}

import calc.BXLBase;

/**
 * Prints the Weisskopf B(XL) down, half-life and RUL of a gamma
 * usage: java -cp target/classes example/Example.java A Eg(keV) type
 */
public class Example {
    public static void main(String[] args) {
        int A=Integer.parseInt(args[0]);
        double eg=Double.parseDouble(args[1]);
        String type=args[2].trim();
        int L=Integer.parseInt(type.substring(type.length()-1));
        BXLBase bxl=new BXLBase();
        bxl.setMass(A);
        System.out.println("B("+type+") down (Weisskopf): "+bxl.BXLDOWN_SP(L,type));
        System.out.println("T1/2 (Weisskopf, s): "+bxl.T12XL_SP(eg,L,type));
        System.out.println("RUL (W.u.): "+BXLBase.RUL(A,type));
    }
}

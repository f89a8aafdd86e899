import javax.swing.JOptionPane;

public class ReduceFraction {

    static String numSt, denSt;

    static String result = "";

    static int numerator, denominator;

    public static void main(String[] args) {

        String fraction = JOptionPane.showInputDialog("Enter the fraction to be reduced...", "60/84");

        // dialog was cancelled
        if (fraction == null) {
            return;
        }

        //split the string into two numbers using "/".
        String[] numbers = fraction.split("/");

        // Input with no "/" is shown unchanged.
        if (numbers.length == 1) {
            result = fraction;
        } else {
            //Using Integer.parseInt, converts string to int.
            try {
                numerator = Integer.parseInt(numbers[0].trim());
                denominator = Integer.parseInt(numbers[1].trim());
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(null, fraction + " is not a fraction");
                return;
            }

            // A zero denominator must be caught here, before gcd runs, because taking a remainder
            // by zero throws ArithmeticException.
            if (denominator == 1) {
                result = numbers[0];
            } else if (denominator == 0) {
                result = "undefined";
            } else {
                //call the method to find the greatest common divisor
                int gd = gcd(numerator, denominator);

                //divide num. and den. by gd
                numSt = numerator / gd + "";
                denSt = denominator / gd + "";

                result = numSt + "/" + denSt;

            }
        }
        JOptionPane.showMessageDialog(null, fraction + "=" + result, "Results of simplification...", 
                JOptionPane.PLAIN_MESSAGE);

    }

    //method for recursively finding the gcd using Euclid's Algorithm
    private static int gcd(int i1, int i2) {
        // Worked example: gcd(60, 84) calls gcd(84, 60), then gcd(60, 24), then gcd(24, 12), which
        // returns 12, so 60/84 becomes 5/7.
        if (i1 % i2 == 0) {
            return i2;
        } else {
            return gcd(i2, i1 % i2);
        }
    }

}

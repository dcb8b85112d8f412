/*
 * Prints Constant's dictionary and isCurrent result; a first argument becomes the date URL,
 * turning internet on before network time prints.
 */
import com.obnorio.tools.Constant;

public class ConstantExample {

    public static void main(String[] args) {
        System.out.println(Constant.getDictionary());
        if (args.length > 0) {
            Constant.NET_DATE_URL = args[0];
            Constant.IS_INTERNET = true;
            System.out.println(Constant.getNetworkTime());
        }
        System.out.println(Constant.isCurrent());
    }
}

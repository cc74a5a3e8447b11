/*
 * Supplies the payment code's service addresses and storage key strings, each taken from a private
 * native method instead of being written in Java. Every field is a static final String set during
 * class initialization, in declaration order, so the first access to any field runs every native
 * call at once. Each of the groups jft, cft, cs, cftcs, yft and jftzl has a services, a pay and an
 * api address, and six more fields hold a name and key strings.
 */
package sdk.pay.constant;

/**
 * Because the initializers are method calls, none of these fields is a compile-time constant.
 * Other classes read them through this class at run time rather than having the values copied in.
 */
public final class PayConstant {

    /**
     * Each services address appends the fixed path /services/getServerApiList to the base that
     * native code returns. A null base would produce the text null followed by that path.
     */
    public static final String jftServicesUrl = mainGetServicesJftFromJNI()  +"/services/getServerApiList";
    public static final String cftServicesUrl = mainGetServicesCftFromJNI()   +"/services/getServerApiList";
    public static final String csServicesUrl = mainGetServicesCsFromJNI()      +"/services/getServerApiList";
    public static final String cftcsServicesUrl = mainGetServicesCftcsFromJNI()+"/services/getServerApiList";
    public static final String yftServicesUrl = mainGetServicesYftFromJNI()   +"/services/getServerApiList";
    public static final String jftzlServicesUrl = mainGetServicesJftzlFromJNI() + "/services/getServerApiList";

    /**
     * Pay and api addresses are used exactly as native code returns them, with nothing appended.
     */
    public static final String jftPayUrl = defaultPayUrlJftFromJNI();
    public static final String cftPayUrl = defaultPayUrlCftFromJNI();
    public static final String csPayUrl = defaultPayUrlCsFromJNI();
    public static final String cftcsPayUrl = defaultPayUrlCftcsFromJNI();
    public static final String yftPayUrl = defaultPayUrlYftFromJNI();
    public static final String jftzlPayUrl = defaultPayUrlJftzlFromJNI();

    public static final String jftApiUrl = defaultApiUrlJftFromJNI();
    public static final String cftApiUrl = defaultApiUrlCftFromJNI();
    public static final String csApiUrl = defaultApiUrlCsFromJNI();
    public static final String cftcsApiUrl = defaultApiUrlCftcsFromJNI();
    public static final String yftApiUrl = defaultApiUrlYftFromJNI();
    public static final String jftzlApiUrl = defaultApiUrlJftzlFromJNI();

    public static final String sharedPreferenceName = shareperferenceNameFromJNI();
    public static final String sharedPreferenceMsgKey = shareperferenceMsgKeyFromJNI();
    public static final String servicesSumKey = shareperferenceServcersSumKeyFromJNI();
    public static final String servicesCurrentKey = shareperferenceServcersCurrentKeyFromJNI();
    public static final String orderServersSumKey = shareperferenceOrderserversSumKeyFromJNI();
    public static final String orderServersCurrentKey = shareperferenceOrderserversCurrentKeyFromJNI();

    /**
     * If any of these natives has no binding when initialization runs, the JVM throws
     * UnsatisfiedLinkError wrapped in ExceptionInInitializerError. Every later access to the class
     * then fails with NoClassDefFoundError.
     */
    private static native String mainGetServicesJftFromJNI();
    private static native String defaultPayUrlJftFromJNI();
    private static native String defaultApiUrlJftFromJNI();

    private static native String mainGetServicesJftzlFromJNI();
    private static native String defaultPayUrlJftzlFromJNI();
    private static native String defaultApiUrlJftzlFromJNI();

    private static native String mainGetServicesCsFromJNI();
    private static native String defaultPayUrlCsFromJNI();
    private static native String defaultApiUrlCsFromJNI();

    private static native String mainGetServicesCftFromJNI();
    private static native String defaultPayUrlCftFromJNI();
    private static native String defaultApiUrlCftFromJNI();

    private static native String mainGetServicesCftcsFromJNI();
    private static native String defaultPayUrlCftcsFromJNI();
    private static native String defaultApiUrlCftcsFromJNI();

    private static native String mainGetServicesYftFromJNI();
    private static native String defaultPayUrlYftFromJNI();
    private static native String defaultApiUrlYftFromJNI();

    private static native String shareperferenceNameFromJNI();
    private static native String shareperferenceMsgKeyFromJNI();

    private static native String shareperferenceServcersSumKeyFromJNI();
    private static native String shareperferenceServcersCurrentKeyFromJNI();

    private static native String shareperferenceOrderserversSumKeyFromJNI();
    private static native String shareperferenceOrderserversCurrentKeyFromJNI();

}

/*
 * Shared constants: terminal identifiers, product and page-code keys, negative status codes,
 * network class numbers, upload result flags and seven-character codes in the A03 range. All are
 * static final and initialised with literals, so they are compile-time constants and their values
 * are copied into the code that uses them; changing one means recompiling that code as well.
 */
package com.demo.lijiang.http.constants;

public class ConstantState {
    public final static String codeName = "SJAPP";//终端类型
    public final static String appType = "1";//终端类型
    /**
     * 云闪付
     */
    public final static String productTypes = "JQMP";//云闪付
    public final static String pageCodeKeyx = "1001";//云闪付
    public final static String pageCodeKeyj = "1007";//云闪付精确
    public final static String objId1 = "1";//云闪付
    public final static String pageCodeKey1 = "1";//云闪付
    public final static String objId2 = "2";//云闪付
    public final static String pageCodeKey2 = "2";//云闪付
    public final static String objId3 = "3";//云闪付
    public final static String pageCodeKey3 = "3";//云闪付
    /**
     * Status codes are negative, -1000, -3, -4 and -1001, so they never collide with the network
     * class values 0 to 4 below.
     */
    public final static int NETERROR = -1000;//网络
    public final static int EMPTY = -3;
    public final static int NOMORE = -4;
    public final static int UNKONWERROR = -1001;
    /**
     * Wi-Fi is 1, the mobile classes use their generation number (2, 3, 4), and unknown is 0.
     */
    public final static int NETWORK_WIFI = 1;
    public final static int NETWORK_CLASS_2_G = 2;
    public final static int NETWORK_CLASS_3_G = 3;
    public final static int NETWORK_CLASS_4_G = 4;
    public final static int NETWORK_CLASS_UNKNOWN = 0;
    /**
    上传成功
     */
    public final static String SUCCESS = "1";
    /**
     * Upload result flags are strings, "1" for success and "0" for failure, so compare them with
     * equals, not as numbers.
     */
    public final static String FAIL = "0";

    /**
     * 类型标识
     */
    public final static String objId4 = "4";//ticketObject.type
    public final static String objId5 = "5";//hotelObject.type
    public final static String productType = "LYXL";
    public final static String productType_JDJD="JDJD";
    public final static String pageCodeKey4 = "4";
    public final static String pageCodeKey5 = "5";
    public final static String pageCodeKeyd = "1004";  //天气预报
    public final static String orderNetType = "ADAPPGP";

    public final static String platform = "7";
    public final static String pageCodeKeyo = "1002";//门票预约
    public final static String adultTickets = "adultTicket";//成人票key
    public final static String childTickets = "childTicket";//儿童票key
    public static final String AccountManage = "A030202";//账户管理
    public static final String Cooperativepar= "A030201";
    public static final String Configuration= "A0310";//个人喜好配置
    /**
    新加接口
     */
    public static final String Ticket = "A0308";//A0308
    /**
     * Longer codes extend shorter ones: A030302 and A030303 both start with A0303, and A030201 and
     * A030202 both start with A0302.
     */
    public static final String Report = "A0307";
    public static final String PlanArrange = "A0306";
    public static final String putongpay= "A030303";
    public static final String Stock= "A0311";//同步数据
    public static final String fastjianpiao= "A0312";
    public static final String kuncunshenhe= "A0313";
    public static final String gashtusbuyticket= "A0314";
    public static final String CountOrder= "A030401";// 办卡统计




    public static final String duigongpay= "A030302";// 对公支付
    public static final String UsersAdmin = "A0301";
    // 酒店
    public static final String  hotelType= "JDKZ";
    public static final String  overtime= "A0309";//超时

}

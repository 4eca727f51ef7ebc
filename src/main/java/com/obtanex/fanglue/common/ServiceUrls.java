/*
 * Builds the request URLs for the back end's prepose.action gateway once, when the class
 * initializes. Each URL is chosen by its transCode value, and most carry the same corpCode,
 * channelCode and shared request date and time. Every field is a fixed string after loading.
 * buildUploadUrl is the only member that computes a new address on each call, and it targets
 * upload.action.
 */
package com.obtanex.fanglue.common;

/**
 * Request URLs of the back-end service; many end with a parameter name whose value the caller appends.
 */
public class ServiceUrls {
    /**
     * This is evaluated once at class initialization, so every URL below carries the same reqDate
     * and reqTime for the life of the process, not the time of each request. It is declared first
     * because the static initializers run in textual order, and Java forbids reading it by simple
     * name before its declaration.
     */
    public final static String timeParams = "&reqDate=" + CommonUtils.getCurrentDate() + "&reqTime=" + CommonUtils.getTimeOfDay();
    /**
     * Unlike the other URLs, this one starts at the path with no scheme or host.
     */
    public final static String ea014Url = "/bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EA014" + timeParams;
    /**
     * Fixes placeSign, source and flag, so nothing is left to append; the query ends with the
     * shared time parameters.
     */
    public final static String ea010AdvertUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111&channelCode=2222" +
            "&transCode=EA010" +
            "&placeSign=APPINDEXADVERT" +
            "&source=2" +
            "&flag=true" +
            timeParams;
    /**
     * Lists funcType, sortLength and transCode before corpCode and channelCode; the order differs
     * from the rest, but the shared parameters are the same.
     */
    public final static String areaAllInitUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "funcType=areaAllInit" +
            "&sortLength=6" +
            "&transCode=MB003" +
            "&corpCode=1111&channelCode=2222" +
            timeParams;
    /**
     * Shares type=editUserInfo with userInfoEditUrl but sends transCode CA008 instead of C0020, so
     * the two strings produce different requests.
     */
    public final static String editUserInfoUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA008" +
            "&type=editUserInfo" +
            timeParams;
    /**
     * Uses the same transCode as userInfoEditUrl; only the type value differs.
     */
    public final static String getUserInfoUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C0020" +
            "&type=getUserInfo" +
            timeParams;
    /**
     * Ends with the time parameters rather than a bare name, so any extra parameter needs its own
     * leading &name=.
     */
    public final static String findUserByPhoneUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C0006" +
            "&type=findUserByPhone" +
            timeParams;
    /**
     * Appending a value v produces ...&reqTime=<time>&bindingIp=v, so the caller's value always
     * lands as the last parameter.
     */
    public final static String changePwdUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=DA001" +
            "&type=changePwd" +
            timeParams +
            "&bindingIp=";
    /**
     * Same shape as changePwdUrl, with transCode C0005 and type updatePwd.
     */
    public final static String updatePwdUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C0005" +
            "&type=updatePwd" +
            timeParams +
            "&bindingIp=";
    public final static String userInfoEditUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C0020" +
            "&type=editUserInfo" +
            timeParams;
    /**
     * Has no type parameter; transCode alone selects the request, and bindingIp comes last.
     */
    public final static String ca040BindingUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA040" +
            timeParams +
            "&bindingIp=";
    /**
     * The three MA002 URLs share a transCode and differ in their type and in the trailing name
     * left open: userId here, then ids and messageId below.
     */
    public final static String findAllMessagesUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=MA002" +
            "&type=findAll" +
            timeParams + "&userId=";
    /**
     * The caller's string follows ids= unchanged; this class does no joining or encoding.
     */
    public final static String deleteMessagesUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=MA002" +
            "&type=delete" +
            timeParams + "&ids=";
    public final static String messageDetailUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=MA002" +
            "&type=findDetail" +
            timeParams + "&messageId=";
    /**
     * Fixes channel=2 and leaves phone last, so appending a number N gives ...&phone=N.
     */
    public final static String sendMobileCodeUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=M0016" +
            "&type=sendMobileVelidate" +
            "&channel=2" +
            timeParams +
            "&phone=";
    /**
     * Here type=add follows the time parameters and ends the string, so any parameter the caller
     * adds needs its own leading &; evTypt is fixed at 1.
     */
    public final static String addEvaluationUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA047" +
            "&evTypt=1" +
            timeParams + "&type=add";
    /**
     * Carries only the shared parameters and its transCode.
     */
    public final static String ea046Url = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA046" +
            timeParams;
    /**
     * Asks for findDetail under C1003; unlike appraisalDetailUrl and messageDetailUrl, it leaves
     * no id name open.
     */
    public final static String c1003DetailUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C1003" +
            "&type=findDetail" +
            timeParams;
    /**
     * Fixes parentCode=0 and type=noPage, so nothing is left to append.
     */
    public final static String noPageParentUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C3001" +
            "&type=noPage" +
            "&parentCode=0" +
            timeParams;
    /**
     * CA018 is shared by this URL, addCustomerUrl and addCustomerSourceUrl; besides the type
     * value, only the add forms' fixed parentCode and source set them apart.
     */
    public final static String getCustomerUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA018" +
            "&type=getCustomer" +
            timeParams;
    /**
     * Builds the same string as addCustomerSourceUrl character for character, so either field
     * sends an identical request.
     */
    public final static String addCustomerUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA018" +
            "&type=add" +
            "&parentCode=0" +
            "&source=2" +
            timeParams;
    public final static String addCustomerSourceUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA018" +
            "&type=add" +
            "&parentCode=0" +
            "&source=2" +
            timeParams;
    /**
     * One of several CA009 URLs, which differ by type and by the fixed or trailing parameters
     * stuff, identId, source, userId and custId.
     */
    public final static String addCreditUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&type=addCredit" +
            timeParams;
    public final static String isCustomerUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&type=isCustomer" +
            timeParams + "&userId=";
    /**
     * Fixes bindingIp and productId inside the string, so every use sends productId=530;
     * ea037BindingUrl is the form that leaves bindingIp for the caller to supply.
     */
    public final static String ea037ProductUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA037" +
            "&bindingIp=203.0.113.2" +
            "&productId=530" +
            timeParams;
    /**
     * Fixes currentPageNum=1, pageCount=5 and typeIds=0,1, whereas ea018StatusUrl takes typeIds
     * from the caller and fixes status=4.
     */
    public final static String ea018PageUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA018" +
            "&currentPageNum=1" +
            "&pageCount=5" +
            "&typeIds=0,1"
            + timeParams;
    /**
     * This URL and ea038UpdateUrl differ only in their type value; both take bindingIp last.
     */
    public final static String ea038DeleteUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA038" +
            "&type=delete" +
            timeParams +
            "&bindingIp=";
    /**
     * The six EA036 URLs here (delete, batchDe, add, detailAdd, minus, update) share one layout in
     * which only the type value changes and bindingIp is appended last.
     */
    public final static String ea036DeleteUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA036" +
            "&type=delete" +
            timeParams +
            "&bindingIp=";
    public final static String ea036BatchDeleteUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA036" +
            "&type=batchDe" +
            timeParams +
            "&bindingIp=";
    public final static String ea036AddUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA036" +
            "&type=add" +
            timeParams +
            "&bindingIp=";
    public final static String ea036DetailAddUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA036" +
            "&type=detailAdd" +
            timeParams +
            "&bindingIp=";
    public final static String ea036MinusUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA036" +
            "&type=minus" +
            timeParams +
            "&bindingIp=";
    public final static String ea036UpdateUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&&transCode=EA036" +
            "&type=update" +
            timeParams +
            "&bindingIp=";
    /**
     * The caller's token value becomes the last parameter.
     */
    public final static String ca014TokenUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA014" +
            timeParams +
            "&token=";
    /**
     * Places callback, type and transCode before corpCode and channelCode and fixes channel=3; the
     * order changes the string, not the set of parameters sent.
     */
    public final static String findEntityUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "callback=listCallBack1" +
            "&type=findEntityByParam" +
            "&transCode=M0019" +
            "&channel=3" +
            "&corpCode=1111" +
            "&channelCode=2222" +
            timeParams;
    // 首页页面数据(终端信息), 参数由 CommonUtils.getQueryParams 补全
    public final static String PAGE_DATA_URL = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EE200" +
            timeParams;
    /**
     * Carries only the shared parameters and transCode D0002.
     */
    public final static String d0002Url = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=D0002" +
            timeParams;
    /**
     * Fixes currentPageNum=1, pageCount=100 and stuff=credit, then takes custId last; appending 7,
     * for example, gives ...&custId=7.
     */
    public final static String creditPageListUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&currentPageNum=1&pageCount=100" +
            "&stuff=credit" +
            "&type=findAll" +
            timeParams+"&custId=";
    /**
     * Uses the same CA009 code with stuff=ident and type=noPage, so no paging parameters are sent.
     */
    public final static String identNoPageUrl = "http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&stuff=ident" +
            "&type=noPage" +
            timeParams+"&userId=";
    /**
     * Fixes identId=1 and source=4 and leaves userId to the caller, whereas addCreditSourceUrl
     * leaves identId open instead.
     */
    public final static String addCreditIdentUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&identId=1" +
            "&type=addCredit" +
            "&source=4" +
            timeParams+"&userId=";
    public final static String addCreditSourceUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&type=addCredit" +
            "&source=4" +
            timeParams+"&identId=";
    public final static String showCreditUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=CA009" +
            "&type=showCredit" +
            timeParams+"&identId=";
    public final static String c1010ParamUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=C1010" +
            "&type=findByParam" +
            timeParams+"&userId=";
    /**
     * Also fixed at currentPageNum=1 and pageCount=100.
     */
    public final static String x0015PageUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=X0015" +
            "&currentPageNum=1&pageCount=100" +
            timeParams+"&userId=";
    /**
     * Reuses EA047 from addEvaluationUrl with type=findDetail and takes appraisalId last.
     */
    public final static String appraisalDetailUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA047" +
            "&type=findDetail" +
            timeParams+"&appraisalId=";
    public final static String ea056OrderUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA056" +
            timeParams+"&orderId=";
    public final static String ea037BindingUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA037" +
            timeParams+"&bindingIp=";
    public final static String ea018StatusUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA018" +
            "&status=4" +
            timeParams+"&typeIds=";
    public final static String ea034BindingUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA034" +
            timeParams+"&bindingIp=";
    public final static String ea063Url="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA063" +
            timeParams;
    /**
     * EA025 with type=add; appDelCollectionUrl uses the same code with type=appDelCollection, and
     * neither leaves a name open.
     */
    public final static String addEa025Url="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA025" +
            "&type=add" +
            timeParams;
    public final static String appDelCollectionUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA025" +
            "&type=appDelCollection" +
            timeParams;
    /**
     * Uses EA036 like the URLs above, but with type=batchAddShoping, a fixed mun=1, and userId
     * rather than bindingIp as the trailing name.
     */
    public final static String batchAddShopUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA036" +
            "&type=batchAddShoping" +
            "&mun=1"+timeParams+"&userId=";
    public final static String ea092UserUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA092" +
            timeParams+"&userId=";
    public final static String sepBillUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA035" +
            "&type=sepBill" +
            timeParams+"&parentNumber=";
    /**
     * Shares M0016 with sendMobileCodeUrl; type=chkPhoneCode and the trailing phoneCode name tell
     * them apart, and no channel is fixed here.
     */
    public final static String chkPhoneCodeUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=M0016" +
            "&type=chkPhoneCode" +
            timeParams+"&phoneCode=";
    /**
     * Pairs with ea038DeleteUrl, with the caller's bindingIp value appended last.
     */
    public final static String ea038UpdateUrl="http://service.mall.example/" + "/bank/dis/prepose.action?" +
            "corpCode=1111" +
            "&channelCode=2222" +
            "&transCode=EA038" +
            "&type=update" +
            timeParams+"&bindingIp=";

    /**
     * Builds a new upload URL on each call instead of reading a constant, and adds no shared time
     * parameters.
     */
    public static String buildUploadUrl(String userId, String uploadType) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("http://service.mall.example/").append("/bank/dis/upload.action?");
        // Appends userId and uploadType as given and uses the current time in milliseconds as
        // picturesKey, so calls made in different milliseconds get different keys. For userId 42
        // and uploadType 1, the query reads userId=42&uploadType=1&picturesKey=<millis>&type=add.
        stringBuffer.append("userId=").append(userId).append("&uploadType=").append(uploadType).append("&picturesKey=").append(System.currentTimeMillis()).append("&type=add");
        return stringBuffer.toString();
    }
}

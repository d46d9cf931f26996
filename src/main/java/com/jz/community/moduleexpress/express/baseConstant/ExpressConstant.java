/*
 * Holds the endpoint base address and builds EXPRESS_LIST on it, which both the list and sign
 * tasks request.
 */
package com.jz.community.moduleexpress.express.baseConstant;

public class ExpressConstant {
    public static final String BASE_EXPRESS_URL = "https://api.example/index.php/Api/App3/";
    public static final String EXPRESS_LIST = BASE_EXPRESS_URL + "member__express_list";

}

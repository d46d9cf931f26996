package com.jz.community.moduleorigin.evaluate.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * Answer to posting a review; code 200 is success.
 */
public class EvaluateResult extends BaseResponseInfo {

}

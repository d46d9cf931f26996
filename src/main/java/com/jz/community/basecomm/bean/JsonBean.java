package com.jz.community.basecomm.bean;

import java.io.Serializable;

/**
 * JSON 格式的Json对象必须实现这个对象，来保证不进行混淆
 */
public class JsonBean implements INotProguard, Serializable {
}

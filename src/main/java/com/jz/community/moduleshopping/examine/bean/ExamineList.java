package com.jz.community.moduleshopping.examine.bean;

public class ExamineList {
}

/*
 * Calls a public method on a class named at runtime, with up to five parameters whose types pick
 * the overload. Both public entry points go through handleIsReturn, which loads the class, looks
 * up the method and invokes it, either with the Class object as receiver or on a new no-argument
 * instance. A missing class or method, mismatched arguments and exceptions thrown inside the
 * target are printed and end as a null result.
 */
package com.jz.community.basecomm.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ModuleReflectUtils {

    /**
     * 有参数无返回值的全局反射调用方法
     * className--类对象全名
     * methodName--调用方法名称
     * paramsType-- 方法携带参数类型
     * params--实参
     * isStaticClass--是否是静态类
     */
    public static void notReturnMethod(String className,String methodName, Class[] paramsType,Object[] params,boolean isStaticClass) {
        handleIsReturn(className, methodName, paramsType, params, isStaticClass);
    }

    /**
     *
     * className--类对象全名
     * methodName--调用方法名称
     * paramsType-- 方法携带参数类型
     * params--实参
     * isStaticClass--是否是静态类
     */
    private static Object handleIsReturn(String className,String methodName, Class[] paramsType,Object[] params,boolean isStaticClass) {
        // A null class means forName already failed and printed its trace, so nothing is looked
        // up.
        Class clz = getClass(className);
        if (clz!=null){
            try {
                Method method;
                // A null types array selects the public no-argument method of that name; getMethod
                // sees only public methods, inherited ones included.
                if (paramsType!=null){
                    method = handleMethodParamsType(methodName, paramsType, clz, null);
                }else {
                    method = clz.getMethod(methodName);
                }
                if (method!=null){
                    // Argument and type counts are not checked against each other; a mismatch
                    // makes invoke throw IllegalArgumentException, which is caught below.
                    Object obj = handleMethodActualParams(params, clz, method, isStaticClass);
                    return obj;
                }
            } catch (Exception e) {
                // Also catches the RuntimeException raised for six or more parameters, so callers
                // get null instead.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 有参数有返回值的全局反射调用方法
     * className--类对象全名
     * methodName--调用方法名称
     * paramsType-- 方法携带参数类型
     * params--实参
     * isStaticClass--是否是静态类
     */
    public static Object returnMethod(String className,String methodName, Class[] paramsType,Object[] params,boolean isStaticClass) {
        // Primitive results come back boxed; a void target returns null, the same as a failure.
        Object o = handleIsReturn(className, methodName, paramsType, params, isStaticClass);
        return o;
    }

    /**
     *
     * @param methodName 方法名;
     * @param paramsType 调用方法的参数类型;
     * @param clz 类对象;
     * @param method 方法类型;
     * @return
     * @throws NoSuchMethodException
     */
    private static Method handleMethodParamsType(String methodName, Class[] paramsType, Class clz, Method method) throws NoSuchMethodException {
        // Example: a types array of length 2 resolves getMethod(name, t0, t1); length 0 matches no
        // case and returns the null passed in, so no call is made.
        switch (paramsType.length) {
            case 1:
                method = clz.getMethod(methodName, paramsType[0]);
                break;
            case 2:
                method = clz.getMethod(methodName, paramsType[0], paramsType[1]);
                break;
            case 3:
                method = clz.getMethod(methodName, paramsType[0], paramsType[1], paramsType[2]);
                break;
            case 4:
                method = clz.getMethod(methodName, paramsType[0], paramsType[1], paramsType[2], paramsType[3]);
                break;
            case 5:
                method = clz.getMethod(methodName, paramsType[0], paramsType[1], paramsType[2], paramsType[3], paramsType[4]);
                break;
        }
        // Checked after the switch, which has no case above five.
        if (paramsType.length > 5) {
            throw new RuntimeException("暂不支持6个或6个以上参数调用");
        }
        return method;
    }

    /**
     * 对实参的类对象和类方法进行反射处理
     * @param params 实参;
     * @param clz  类型;
     * @param method 方法;
     * @param isStaticClass 是否是静态类;
     * @return Object 调用实际执行方法后的返回值(无返回值用Object返回);
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws InstantiationException
     */
    private static Object handleMethodActualParams(Object[] params, Class clz, Method method, boolean isStaticClass) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        if (params!=null){
            if (params.length>5){
                throw  new RuntimeException("暂不支持6个或6个以上参数调用");
            }
            // Method.invoke ignores the receiver for a static method, so passing the Class works;
            // an instance method would fail, since the Class is not an instance of it.
            if (isStaticClass){
                switch (params.length){
                    case 1:return method.invoke(clz,params[0]);
                    case 2:return method.invoke(clz,params[0],params[1]);
                    case 3:return method.invoke(clz,params[0],params[1],params[2]);
                    case 4:return method.invoke(clz,params[0],params[1],params[2],params[3]);
                    case 5:return method.invoke(clz,params[0],params[1],params[2],params[3],params[4]);
                }
            }else {
                switch (params.length){
                    // Each call builds a fresh instance with the no-argument constructor, so no
                    // instance state carries between calls.
                    case 1:return method.invoke(clz.newInstance(),params[0]);
                    case 2:return method.invoke(clz.newInstance(),params[0],params[1]);
                    case 3:return method.invoke(clz.newInstance(),params[0],params[1],params[2]);
                    case 4:return method.invoke(clz.newInstance(),params[0],params[1],params[2],params[3]);
                    case 5:return method.invoke(clz.newInstance(),params[0],params[1],params[2],params[3],params[4]);
                }
            }
        }else {
            // A null argument array invokes with no arguments on a new instance whatever
            // isStaticClass says, so the class still needs a no-argument constructor.
            return method.invoke(clz.newInstance());
        }
        // Reached for an empty argument array: nothing is invoked.
        return null;
    }

    /**
     * 以类全名获取class类对象
     * @param className 想获取的类全名
     * @return
     */
    private static Class getClass(String className){
        Class clz=null;
        try {
            // forName also runs the class's static initialisers on first load.
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clz;
    }
}

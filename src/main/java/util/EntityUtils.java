/*
 * Reflection helpers that copy field values from one object to another and create objects through
 * a no-argument constructor. Both copyData overloads look only at fields declared directly on each
 * runtime class, not inherited ones. They hand candidate field pairs to copyField, which copies a
 * value only when the names and the type names match. The first overload tries every source-target
 * pair, and the second limits the pairs to the given names. Both return the same target object
 * they received, and an access failure is printed and that field skipped.
 */
package util;

import java.lang.reflect.Field;

/**
 * 实体工具类
 */
public class EntityUtils
{
    //实体复制
    public static <T1,T2> T2 copyData(T1 sc,T2 tar)
    {
        Class scClass = sc.getClass();
        Class tarClass = tar.getClass();
        Field[] scFields = scClass.getDeclaredFields();
        Field[] tarFields = tarClass.getDeclaredFields();
        // Cost is source fields times target fields, and copyField discards every pair whose names
        // differ.
        for(Field f1 : scFields)
        {
            for(Field f2 : tarFields)
            {
                copyField(sc,tar,f1,f2);
            }
        }
        return tar;
    }
    //实体复制传值两个对象的想要复制的属性名
    public static <T1,T2> T2 copyData(T1 sc,T2 tar,String[] fields)
    {
        Class scClass = sc.getClass();
        Class tarClass = tar.getClass();
        Field[] scFields = scClass.getDeclaredFields();
        Field[] tarFields = tarClass.getDeclaredFields();
        // A name missing from either class copies nothing, and a name listed twice copies that
        // field twice.
        for(String name : fields)
        {
            for(Field f1 : scFields)
            {
                if(name.equals(f1.getName()))
                {
                    for(Field f2 : tarFields)
                    {
                        if(name.equals(f2.getName()))
                        {
                            copyField(sc,tar,f1,f2);
                        }
                    }
                }
            }
        }
        return tar;
    }
    //实体属性复制
    private static <T1,T2> void copyField(T1 sc,T2 tar,Field f1,Field f2)
    {
        try
        {
            // The type check compares fully qualified type names, so int and Integer do not match,
            // and neither do a subclass and its superclass.
            if(f1.getName().equals(f2.getName()) & f1.getType().getName().equals(f2.getType().getName()))
            {
                // Prints each copied field name to standard output.
                System.out.println(f1.getName());
                // Access is opened so private fields can be read and written, then closed again
                // after a successful copy.
                f1.setAccessible(true);
                Object object = f1.get(sc);
                f2.setAccessible(true);
                f2.set(tar,object);
                f2.setAccessible(false);
                f1.setAccessible(false);
            }
        }catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }
    //得到对象的实例
    public static <T> T getInstance(Class<T> objClass)
    {
        try
        {
            // Needs an accessible no-argument constructor. On InstantiationException or
            // IllegalAccessException this returns null, and exceptions thrown by the constructor
            // itself still propagate.
            T entity = objClass.newInstance();
            return entity;
        }catch (InstantiationException | IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}

package com.solbetra.eskamobile.Core.Link;

import java.lang.reflect.Method;

public final class XReflection {
    /**
     * Invokes on o the declared get-method of c, inherited ones excluded, that is
     * named get plus note, ignoring case, and returns its result as a String.
     */
    public String getValue(String note, Object o, Class c)
    {
        String value = "";
        try {
            Method[] method = Class.forName(c.getName()).getDeclaredMethods();
            for (int i= 0 ; i<method.length; i++){
                if(method[i].getName().startsWith("get")
                        && note.equalsIgnoreCase(method[i].getName().substring(3))){
                    Object j = method[i].invoke(o);
                    // Any exception ends the loop and keeps what was found so far.
                    if(/**akan tetap looping meskipun ditemukan, kalau ada break, boleh menggunakan break**/
                            note.equalsIgnoreCase(method[i].getName().substring(3))){
                        //bug akan tetap looping
                        value = j != null ? j.toString() : null;
                    }
                }
            }
        }catch (Exception e){

        }
        return value;
    }
}

/*
 * Converts a profile between JSON and fields. The JSONObject constructor fills the age group,
 * gender, contact map and remark map from the keys age_group, gender, contact and remark. a()
 * writes them back and skips any field still at its default or left empty. a(Map) and b() set and
 * return the contact map itself, so a caller's later edits to it appear in the next a() output.
 */
package com.umeng.fb.d;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the user's profile information: age group, gender, contact and remark.
 */
public class k {
    private static final String e = k.class.getName();
    /**
     * 年龄段
     */
    int a = -1;

    /**
     * 性别
     */
    String b = "";

   /**
     * 联系信息
     */
    Map<String, String> c;

    /**
     * Remark key/value pairs, read from and written to the JSON remark object.
     */
    Map<String, String> d;

    public k() {
    	c = new HashMap<String, String>();
    	d = new HashMap<String, String>();
    }

    /**
     * Missing keys leave the defaults: -1 for age group, empty gender and empty maps. A
     * JSONException from getString is passed up to the caller.
     */
    k(JSONObject obj) throws JSONException {
        a = obj.optInt("age_group", -1);
        b = obj.optString("gender", "");
        c = new HashMap<String, String>();
    	d = new HashMap<String, String>();
    	
    	JSONObject contactObj = obj.optJSONObject("contact");
    	if (contactObj != null) {
    		Iterator<String> it = contactObj.keys();  
	        while(it.hasNext()){  
	            String key = it.next();  
	            String value = contactObj.getString(key);  
	            c.put(key, value);
	        } 
    	}

    	JSONObject remarkObj = obj.optJSONObject("remark");
    	com.umeng.common.a.c(e, "" + remarkObj);
    	if (remarkObj != null) {
    		Iterator<String> it = remarkObj.keys();  
	        while(it.hasNext()){  
	            String key = it.next();  
	            String value = remarkObj.getString(key);  
	            d.put(key, value);
	        }
    	}
    }

    public JSONObject a() {
    	JSONObject data = new JSONObject();
    	try {
        	// -1 means unset, so any age group of 0 or more is written; for example a = 2 gives
        	// age_group 2 in the output.
        	if (a > -1) {
        		data.put("age_group", a);
        	}
        	if (!com.umeng.common.util.b.d(b)) {
        		data.put("gender", b);
        	}

        	// The null check is needed because a(Map) can replace c with null, and then contact is
        	// left out.
        	if (c != null && c.size() > 0) {
        		JSONObject jsonContact = new JSONObject();
        		for(Map.Entry<String, String> entry: c.entrySet()) {
        			jsonContact.put(entry.getKey(), entry.getValue());
        		}

        		data.put("contact", jsonContact);
        	}

        	if (d != null && d.size() > 0) {
        		JSONObject jsonRemark = new JSONObject();
        		for (Map.Entry<String, String> entry : d.entrySet()) {
        			jsonRemark.put(entry.getKey(), entry.getValue());
        		}

        		data.put("remark", jsonRemark);
        	}
    	} catch (JSONException e) {
			// On failure the trace is printed and the partly filled object is still returned.
			e.printStackTrace();
		}

    	return data;
    }

    /**
     * Keeps the caller's map itself, not a copy.
     */
    public void a(Map<String, String> contact) {
    	this.c = contact;
    }

    public Map<String, String> b() {
    	return this.c;
    }
}

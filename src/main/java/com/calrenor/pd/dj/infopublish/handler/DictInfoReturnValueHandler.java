/*
 * Fills in readable dictionary labels on a controller's JsonObject result before that result is
 * written as the response body. It handles only methods annotated with DictFields that return a
 * JsonObject. For each DictField it walks the dotted field path inside the result's data to the
 * Map, or Collection of Maps, that holds the field. It then looks the field's value up in a fixed
 * table of four dictionaries and writes the label beside the value or over it. After all labels
 * are set, the inherited body processor serializes the changed object.
 */
package com.calrenor.pd.dj.infopublish.handler;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.pd.dj.infopublish.handler.annotations.DictField;
import com.calrenor.pd.dj.infopublish.handler.annotations.DictFields;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.web.HttpMediaTypeNotAcceptableException;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.mvc.method.annotation.RequestResponseBodyMethodProcessor;

public class DictInfoReturnValueHandler extends RequestResponseBodyMethodProcessor {

    public DictInfoReturnValueHandler(List<HttpMessageConverter<?>> converters) {
        super(converters);
    }

    @Override
    public boolean supportsReturnType(MethodParameter returnType) {
        // Both checks must hold: a DictFields method that does not return a JsonObject falls
        // through to later handlers, and handleReturnValue relies on this when it casts the return
        // value.
        return returnType.getMethodAnnotation(DictFields.class) != null &&
                JsonObject.class.isAssignableFrom(returnType.getMethod().getReturnType());
    }


    @Override
    public void handleReturnValue(Object returnValue, MethodParameter returnType, ModelAndViewContainer mavContainer, NativeWebRequest webRequest) throws IOException, HttpMediaTypeNotAcceptableException, HttpMessageNotWritableException {

        DictFields dictFields = AnnotationUtils.getAnnotation(returnType.getMethod(), DictFields.class);

        // The table is rebuilt on every call; outer keys are matched against DictField.code, and
        // each inner map is keyed by the code value as a string.
        Map<String, Map<String, Object>> dictCacheMap = new HashMap<>();

        dictCacheMap.put("BOE59", ParamMap.create("1","普通栏目").set("2","组合栏目").toMap());
        dictCacheMap.put("ZB62", ParamMap.create("61","集团").set("62","区域").set("63","现地").toMap());
        dictCacheMap.put("BOE60", ParamMap.create("1","草稿").set("2","被驳回").set("3","审核中").set("4","已发布").set("5","已撤销发布").toMap());
        dictCacheMap.put("BOE61", ParamMap.create("1","图文").set("2","图片").set("3","视频").set("4","日报").set("5","制度").toMap());

        if(dictFields != null){
            JsonObject jsonObject = (JsonObject) returnValue;
            DictField[] fieldAnnos = dictFields.value();
            Object data = jsonObject.getData();
            for (int i = 0; i < fieldAnnos.length; i++) {
                // finalData is the container of the field, not the field itself: for field
                // "page.status" it is data.get("page"), and a field with no dot uses data
                // directly. Values that are neither a Map nor a Collection are left untouched.
                Object finalData = getDataValue(fieldAnnos[i].field(), data);
                if(finalData != null){
                    if(finalData instanceof Map){
                        setDictText(dictCacheMap, fieldAnnos[i], (Map) finalData);
                    }else if(finalData instanceof Collection){
                        Collection dataList = (Collection) finalData;
                        // Collection elements that are not Maps are skipped.
                        for (Object dataMap : dataList) {
                            if(dataMap instanceof Map) {
                                setDictText(dictCacheMap, fieldAnnos[i], (Map) dataMap);
                            }
                        }
                    }
                }
            }
        }

        // Serialization is delegated only after the labels have been added, so the written body
        // includes them.
        super.handleReturnValue(returnValue,returnType,mavContainer,webRequest);
    }

    /**
     * Strips one leading path segment per recursive call. Each segment before the last must name a
     * Map entry, and a missing entry ends the walk with null. The last segment is never read here.
     */
    private Object getDataValue(String fieldName, Object data){

        int startIndex = fieldName.indexOf(".");
        if(startIndex != -1){
            String subFieldName = fieldName.substring(0,startIndex);
            Object subData = ((Map) data).get(subFieldName);
            if(subData == null) {
                return null;
            }
            return getDataValue(fieldName.substring(startIndex + 1),subData);
        }
        return data;
    }

    private void setDictText(Map<String, Map<String, Object>> dictCacheMap, DictField fieldAnno, Map dataMap){
        Map<String, Object> dictValueMap = dictCacheMap.get(fieldAnno.code());
        // An unknown dictionary code or an empty dictionary writes nothing at all, not even the
        // nullValue default.
        if(dictValueMap!= null && !dictValueMap.isEmpty()){
            Object fieldValue = dataMap.get(getFieldName(fieldAnno.field()));
            Object dictValue = null;
            if(fieldValue != null){
                // Values are matched by toString, so an Integer 1 finds the label stored under
                // "1".
                dictValue = dictValueMap.get(fieldValue.toString());
            }
            setDictText(fieldAnno, dataMap, dictValue);
        }

    }

    private void setDictText(DictField fieldAnno, Map dataMap, Object dictValue){

        String fieldName = getTextFieldName(fieldAnno);
        if(dictValue == null){
            String defaultValue = fieldAnno.nullValue();
            // An empty nullValue becomes null, so the text key is still written but holds null.
            dataMap.put(fieldName, "".equals(defaultValue) ? null : defaultValue);
        }else{
            dataMap.put(fieldName, dictValue);
        }
    }

    /**
     * Returns the part after the last dot: "page.status" gives "status".
     */
    private String getFieldName(String filedName){

        int nameIndex = filedName.lastIndexOf(".");
        if(nameIndex != -1){
            filedName = filedName.substring(nameIndex + 1);
        }
        return filedName;
    }

    /**
     * With override, the label replaces the code under the same key; otherwise it goes to a
     * sibling key, so status gets statusText.
     */
    private String getTextFieldName(DictField fieldAnno){

        String filedName = getFieldName(fieldAnno.field());
        if(fieldAnno.override()){
            return filedName;
        }

        return filedName + "Text";
    }


}

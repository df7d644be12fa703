/*
 * Parses one JSON print item into fields, and for barcode types renders the bitmap in the
 * constructor itself, keeping its file path in url. The getters turn the raw strings and numbers
 * into the int codes and pixel values a printing caller uses: type codes, font sizes from levels 1
 * to 3, and alignment from the end of the position string. For barcode types the constructor
 * overwrites size and height with pixel values, so getSize and getHeight return pixels there, not
 * the JSON levels.
 */
package com.tormerix.models;

import com.tormerix.define.ConstParam;
import com.tormerix.log.LogUtil;
import com.tormerix.zxing.utils.QRUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AIDLPrintModel {
    /**
     * Type codes returned by getContentType.
     */
    public static final int CONTENTTYPE_UNKOWN = 0;
    public static final int CONTENTTYPE_TXT = 1;
    public static final int CONTENTTYPE_JPG = 2;
    public static final int CONTENTTYPE_YWM = 3;
    public static final int CONTENTTYPE_EWM = 4;
    public static final int POSITION_UNKOWN = 8;
    /**
     * Alignment codes returned by getPosition.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int FONT_SIZE1 = 16;
    public static final int FONT_SIZE2 = 24;
    public static final int FONT_SIZE3 = 36;

    public static final int ONE_SIZE = 112;    //一维码一级别长度
    public static final int ONE_SIZE2 = 120;  //二维码一级别长度
    public static final int ONE_HEIGHT = 70;   //一维码一级别高度
    /**
     * Height step per one-dimension level, 20 px.
     */
    public static final int ONE_LELVEL_HEIGHT = 16 + 4;
    /**
     * Width step per two-dimension level, 24 px.
     */
    public static final int ONE_LELVEL_SIZE = 16 + 8;
    private String content_type;
    private String content;
    private String position;
    private int offset;
    private int bold;
    private int italic;
    private int height;
    private Integer size;//要打印的宽，像素值
    private String url;      //存一维码和二维码

    /**
     * Each key is read in its own try, so a missing or mistyped key leaves that field at its
     * default and parsing continues. The defaults are null for strings, and 0 for ints and size.
     */
    public AIDLPrintModel(JSONObject object) {
        try {
            content_type = object.getString("content-type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            size = object.getInt("size");
        } catch (JSONException e) {
            size = 0;
            e.printStackTrace();
        }
        try {
            content = object.getString("content");
            LogUtil.i(this.getClass(),"获取的content为 = "+content);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            position = object.getString("position");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            offset = object.getInt("offset");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            bold = object.getInt("bold");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            italic = object.getInt("italic");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        try {
            height = object.getInt("height");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The url stays empty for "txt" and for unknown types. Every "jpg" item gets the same
        // fixed path, whatever its content.
        url = "";
        if (content_type.equals("jpg")) {
            url = getJPGUrlPath(content);
        } else if (content_type.equals("one-dimension")) {
            // Level to pixels, e.g. size 2 and height 2 become 224 and 90 before the bitmap is
            // drawn.
            size = getBMPsize(size);
            height = getBMPheight(height);
            LogUtil.i(this.getClass(),"一维码长度为:"+size);
            LogUtil.i(this.getClass(),"一维码高度为:"+height);
            url = getYWMUrlPath(content, size, height);
        } else if (content_type.equals("two-dimension")) {
            // Level to pixels, e.g. size 4 becomes 120 + 3*24 = 192.
            size = getBMPsize2(size);
            url = getEWMUrlPath(content, size);
        }
        LogUtil.i(this.getClass(), "content_type:" + content_type);
        LogUtil.i(this.getClass(), "size:" + size);
        LogUtil.i(this.getClass(),"content:"+content);
        LogUtil.i(this.getClass(),"position:"+position);
        LogUtil.i(this.getClass(),"offset:"+offset);
        LogUtil.i(this.getClass(),"bold:"+bold);
        LogUtil.i(this.getClass(),"height:"+height);

        LogUtil.i(this.getClass(),"url:"+url);
    }

    public int getContentType() {

        if (content_type.equals("txt")) {
            return CONTENTTYPE_TXT;
        } else if (content_type.equals("jpg")) {
            return CONTENTTYPE_JPG;
        } else if (content_type.equals("one-dimension")) {
            return CONTENTTYPE_YWM;
        } else if (content_type.equals("two-dimension")) {
            return CONTENTTYPE_EWM;
        }
        return CONTENTTYPE_UNKOWN;


    }

    /**
     * For "txt", levels 1, 2 and 3 become 16, 24 and 36 and any other value is returned as given.
     * For other types this is the pixel width set in the constructor.
     */
    public int getSize() {

        if (content_type.equals("txt")) {
            if (size == 1) {
                return FONT_SIZE1;
            } else if (size == 2) {
                return FONT_SIZE2;
            } else if (size == 3) {
                return FONT_SIZE3;
            } else {
                return size;
            }

        } else {//图像宽度
            return size;
        }

    }

    /**
     * Image types return the bitmap path, not the JSON text. An unrecognised type falls back to
     * the raw content.
     */
    public String getContent() {
        if (content_type.equals("txt")) {
            return content;
        } else if (content_type.equals("jpg")) {
            return url;
        } else if (content_type.equals("one-dimension")) {
            return url;
        } else if (content_type.equals("two-dimension")) {
            return url;
        }
        return content;
    }

    public int getPosition() {

        // Matched by suffix, so "align-right" gives RIGHT. Anything unmatched falls back to LEFT.
        if (position.endsWith("left")) {
            return LEFT;
        } else if (position.endsWith("center")) {
            return CENTER;
        } else if (position.endsWith("right")) {
            return RIGHT;
        } else {
            return LEFT;
        }
    }

    public int getOffset() {
        return offset;
    }

    public boolean getBold() {
        // Only exactly 1 counts as true; 2 or -1 give false.
        return bold == 1 ? true : false;

    }

    public boolean getItalic() {
        return italic == 1 ? true : false;
    }

    public int getHeight() {
        // A height of -1 stands for 50. For one-dimension items the constructor has already mapped
        // height to at least 70.
        return height == -1?50:height;
    }

    /**
     * 获取一维码路径
     *
     * @param ywm
     * @param one
     * @param two
     * @return
     */
    public String getYWMUrlPath(String ywm, int one, int two) {
        // Fixed file name, so every one-dimension item returns the same path. An IOException is
        // printed and the path is still returned.
        String filePath = ConstParam.BILL_Path + "ywm.bmp";
        new File(filePath);
        try {
            QRUtil.getBarcodeWriteFile(ywm, one, two, "ywm.bmp");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * 获取二维码路径
     *
     * @param ewm
     * @param one
     * @return
     */
    public String getEWMUrlPath(String ewm, int one) {
        // Fixed file name, so every two-dimension item returns the same path. A write failure is
        // only printed.
        String filePath = ConstParam.BILL_Path + "ewm.bmp";
        new File(filePath);
        try {
            QRUtil.getRQWriteFile(ewm, one, "ewm.bmp");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * 获取指定jpg的url
     *
     * @param jpg
     * @return
     */
    public String getJPGUrlPath(String jpg) {
        return ConstParam.BILL_Path + "jpg.bmp";
    }

    /**
     * Level 1 gives 70, 2 gives 90 and 3 gives 110. Any other level, including 0 from a missing
     * key, gives 70.
     */
    public int getBMPheight(int one) {
        switch (one) {
            case 1:
                return ONE_HEIGHT;
            case 2:
                return ONE_HEIGHT + ONE_LELVEL_HEIGHT;
            case 3:
                return ONE_HEIGHT + ONE_LELVEL_HEIGHT * 2;
            default:
                return ONE_HEIGHT;
        }
    }

    /**
     * Level 1 gives 112, 2 gives 224 and 3 gives 336. Any other value gives 112.
     */
    public int getBMPsize(int one) {
        switch (one) {
            case 1:
                return ONE_SIZE;
            case 2:
                return ONE_SIZE * 2;
            case 3:
                return ONE_SIZE * 3;
            default:
                return ONE_SIZE;
        }
    }

    /**
     * 二维码级别从1-8
     * @param one
     * @return
     */
    public int getBMPsize2(int one) {
        switch (one) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Level 8 reaches 120 + 7*24 = 288. Values outside 1 to 8 take the base width of
                // 120.
                return ONE_SIZE2+(one-1)* ONE_LELVEL_SIZE;
            default:
                return ONE_SIZE2;
        }
    }
}

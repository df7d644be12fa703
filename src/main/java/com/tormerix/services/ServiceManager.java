/*
 * Holds one shared instance that builds and caches one binder object per device function and hands
 * them to app or WebView code. init(Context) must run first. It stores the context, fills the
 * shared verify data in GlobalTransData with SDK and app version details, and publishes the SDK
 * version as a system property. It then creates any binder still null, aligns the clock kept
 * through deviceinfo with system time, and only then sets bInitDevice. Each getter checks
 * ifVersionPerfect and bInitDevice, throwing AidlServiceException on failure, and otherwise
 * returns its cached binder, creating it if it is still null. The verify methods forward prefixed
 * strings to DataVerify, gated by VerifyFlag.
 */
package com.tormerix.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tormerix.exception.AidlServiceException;
import com.tormerix.interfaces.OnInitListener;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.verify.DataVerify;
import com.pos.sdk.accessory.PosAccessoryManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceManager {
    private static final String PROPTAG = "sys.pos.main_sdk_version"; //版本号配置项
    public static final String VERSION = "2.0.19";                  //SDK版本号
    private static final String TAG = "ServiceManager";
    /**
     * Set on the first getInstence call and kept afterwards, so all callers share the same binders
     * and flags below.
     */
    private static ServiceManager instence;
    /**
     * Stays null until init runs. The getters and forceinit pass this field to binder
     * constructors, so creating a binder before init would hand it a null context.
     */
    private Context context;
    private BeeperBinder beep = null;
    private DeviceInfoBinder deviceinfo = null;
    private LEDBinder led = null;
    private PBOCBinder pboc = null;
    private PinpadBinder pinpad = null;
    private PrinterBinder printer = null;
    private ScanBinder scan = null;
    private CardBinder card = null;
    private GPSBinder gps = null;
    private SerialPortBinder serialPort = null;
    /**
     * Becomes true only at the end of init, after the binders are built and the clock sync has
     * been tried. Every getter throws while it is false.
     */
    private boolean bInitDevice = false;
    private boolean isLibExist = false;
    //打点相关数据声明和getset方法
    private int VerifyFlag = 0;

    @JavascriptInterface
    public static ServiceManager getInstence() {
        if (instence == null) {
            instence = new ServiceManager();
        }
        return instence;
    }

    private ServiceManager() {
    }

    @JavascriptInterface
    public void init(Context context) {
        // The context must be stored before the binders below are built, because they receive
        // this.context.
        this.context = context;
        LogUtil.openLog();
        DataVerify.getInstance().init();
        GlobalTransData.getInstance().init(context);
        LogUtil.i(getClass(), "准备获取verifyData数据");
        //获取verifyData数据信息
        GlobalTransData.getInstance().vData.sdkVersion = VERSION;
        PackageInfo packageInfo = null;
        // If the app's own package is not found, the app name, version and package name in vData
        // stay unset and init carries on.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            GlobalTransData.getInstance().vData.appVersion = packageInfo.versionName;
            GlobalTransData.getInstance().vData.appName = packageInfo
                    .applicationInfo.loadLabel(context.getPackageManager())
                    .toString();
            GlobalTransData.getInstance().vData.appPackageName = packageInfo.packageName;
            LogUtil.i(getClass(), "App版本：" + GlobalTransData.getInstance().vData.appVersion);
            LogUtil.i(getClass(), "App名称：" + GlobalTransData.getInstance().vData.appName);
            LogUtil.i(getClass(), "App包名：" + GlobalTransData.getInstance().vData.appPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtil.i(getClass(), "VERSION_TYPE_AP版本：" + PosAccessoryManager.getDefault().getVersion(3));
        LogUtil.i(getClass(), "VERSION_TYPE_DSN版本：" + PosAccessoryManager.getDefault().getVersion(7));
        LogUtil.i(getClass(), "VERSION_TYPE_DSN2版本：" + PosAccessoryManager.getDefault().getVersion(8));
        LogUtil.i(getClass(), "VERSION_TYPE_HW版本：" + PosAccessoryManager.getDefault().getVersion(4));
        LogUtil.i(getClass(), "VERSION_TYPE_KERNEL版本：" + PosAccessoryManager.getDefault().getVersion(9));
        LogUtil.i(getClass(), "VERSION_TYPE_MP版本：" + PosAccessoryManager.getDefault().getVersion(2));
        LogUtil.i(getClass(), "VERSION_TYPE_PSN版本：" + PosAccessoryManager.getDefault().getVersion(6));
        LogUtil.i(getClass(), "VERSION_TYPE_SDK版本：" + PosAccessoryManager.getDefault().getVersion(5));
        // apVersion is two getVersion results joined with nothing between them: first the one
        // logged as AP, then the one logged as SDK.
        GlobalTransData.getInstance().vData.apVersion = PosAccessoryManager.getDefault().getVersion(3) + "" + PosAccessoryManager.getDefault().getVersion(5);
        LogUtil.i(getClass(), "SDK版本：" + VERSION);
        //注册sdk版本号
        AppUtil.setProp(PROPTAG, VERSION);
        LogUtil.i(getClass(), "verifyData数据：" + GlobalTransData.getInstance().vData.toString());
        // A binder is created here only if it is still null. A second init call therefore keeps
        // the existing binders and only refreshes the context field and the verify data above.
        if (beep == null) {
            beep = new BeeperBinder(this.context);
        }
        if (deviceinfo == null) {
            deviceinfo = new DeviceInfoBinder(this.context);
        }
        if (led == null) {
            led = new LEDBinder(this.context);
        }
        if (pinpad == null) {
            pinpad = new PinpadBinder(this.context);
        }
        if (printer == null) {
            printer = new PrinterBinder(this.context);
        }
        if (pboc == null) {
            pboc = new PBOCBinder(this.context);
        }
        if (scan == null) {
            scan = new ScanBinder(this.context);
        }
        if (card == null) {
            card = new CardBinder(this.context);
        }
        if (gps == null) {
            // GPS is the only binder whose construction is guarded. If its constructor throws, gps
            // stays null and init goes on, and getGPS later tries again without a guard.
            try {
                gps = new GPSBinder(this.context);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(getClass(), e.getMessage());
            }
        }
        if (serialPort == null) {
            serialPort = new SerialPortBinder(this.context);
        }

        // Must come after deviceinfo is created, because synchSpTime reads and writes the clock
        // through it. A RemoteException is logged and does not stop bInitDevice from being set.
        try {
            synchSpTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtil.e(getClass(), "同步SP时间出错！");
        }
        bInitDevice = true;
    }

    @JavascriptInterface
    public BeeperBinder getBeeper() throws Exception {

        // Every getter follows this order: version check, then the init check, then return the
        // cached binder or create one. The creation branch is reached only if init left the field
        // null, as can happen for GPS.
        if (!ifVersionPerfect()) {
            LogUtil.e(ServiceManager.class, "getBeeper 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (beep != null) {
            return beep;
        }
        beep = new BeeperBinder(context);
        return beep;
    }

    @JavascriptInterface
    public DeviceInfoBinder getDeviceinfo() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getDeviceinfo 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (deviceinfo != null) {
            return deviceinfo;
        }
        deviceinfo = new DeviceInfoBinder(context);
        return deviceinfo;
    }

    @JavascriptInterface
    public LEDBinder getLed() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getLed 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (led != null) {
            return led;
        }
        led = new LEDBinder(context);
        return led;
    }

    @JavascriptInterface
    public PBOCBinder getPboc() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getPboc 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (pboc != null) {
            return pboc;
        }
        pboc = new PBOCBinder(context);
        return pboc;
    }

    @JavascriptInterface
    public PinpadBinder getPinpad() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getPinpad 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (pinpad != null) {
            return pinpad;
        }
        pinpad = new PinpadBinder(context);
        return pinpad;
    }

    @JavascriptInterface
    public PrinterBinder getPrinter() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getPrinter 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (printer != null) {
            return printer;
        }
        printer = new PrinterBinder(context);
        return printer;
    }

    @JavascriptInterface
    public ScanBinder getScan() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getScan 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (scan != null) {
            return scan;
        }
        scan = new ScanBinder(context);
        return scan;
    }

    @JavascriptInterface
    public CardBinder getCard() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getCard 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (card != null) {
            return card;
        }
        card = new CardBinder(context);
        return card;
    }

    @JavascriptInterface
    public GPSBinder getGPS() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getGPS 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (gps != null) {
            return gps;
        }
        // Unlike in init, an exception from the GPSBinder constructor propagates to the caller
        // here, and gps stays null for the next call.
        gps = new GPSBinder(context);
        return gps;
    }

    @JavascriptInterface
    public SerialPortBinder getSerialPort() throws Exception {

        if (!ifVersionPerfect()) {
            LogUtil.i(ServiceManager.class, "getSerialPort 版本异常");
            throw new AidlServiceException("service版本异常，请确认系统版本!");
        }
        if (!bInitDevice) {
            LogUtil.e(ServiceManager.class, "ServiceManager未初始化!");
            throw new AidlServiceException("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!");
        }
        if (serialPort != null) {
            return serialPort;
        }
        serialPort = new SerialPortBinder(context);
        return serialPort;
    }

    /**
     * Returns true unconditionally as written, so the version guard in each getter never throws.
     */
    private boolean ifVersionPerfect() throws Exception {
        return true;
    }

    /**
     * Splits a dotted version into its first three parts as bytes; for example, "2.0.19" gives {2,
     * 0, 19}. Fewer than three parts throws AidlServiceException, and parts beyond the third are
     * ignored. A non-numeric part or one outside -128..127 makes Byte.parseByte throw
     * NumberFormatException.
     */
    private byte[] getVersionCodes(String versionStrings) throws Exception {
        byte[] versionCodes;
        LogUtil.i(ServiceManager.class, "getVersionCodes:" + versionStrings);
        LogUtil.i(ServiceManager.class, "getVersionCodes:version.split().length" + versionStrings.split("\\.").length);
        LogUtil.i(ServiceManager.class, "getVersionCodes:versionArrayStrings.length" + versionStrings.split("\\.").length);
        if (versionStrings.split("\\.").length < 3) {
            throw new AidlServiceException("版本号异常");
        }
        String[] versionArrayStrings = versionStrings.split("\\.");
        for (int i = 0; i < versionArrayStrings.length; i++) {
            LogUtil.i(ServiceManager.class, "获取版本号字符串数组" + i + ": " + versionArrayStrings[i]);
        }
        versionCodes = new byte[]{Byte.parseByte(versionArrayStrings[0]), Byte.parseByte(versionArrayStrings[1]),
                Byte.parseByte(versionArrayStrings[2])};
        for (int i = 0; i < 3; i++) {
            LogUtil.i(ServiceManager.class, "获取版本号byte数组" + i + ": " + versionCodes[i]);
        }
        return versionCodes;
    }


    //重新创建各服务对象，完成后回调listener
    @JavascriptInterface
    public void forceinit(Context mContext, OnInitListener listener) {
        // Replaces every binder unconditionally, dropping the old instances. All except GPS are
        // built with the stored this.context, while GPS uses the mContext argument. bInitDevice is
        // not touched, so the getters still need an earlier init.
        beep = new BeeperBinder(this.context);
        deviceinfo = new DeviceInfoBinder(this.context);
        led = new LEDBinder(this.context);
        pinpad = new PinpadBinder(this.context);
        printer = new PrinterBinder(this.context);
        pboc = new PBOCBinder(this.context);
        scan = new ScanBinder(this.context);
        card = new CardBinder(this.context);
        try {
            gps = new GPSBinder(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(getClass(), e.getMessage());
        }
        serialPort = new SerialPortBinder(this.context);
        // onSucc is called once the constructors return, including when GPSBinder threw, so it
        // does not mean every binder exists. listener must not be null.
        listener.onSucc();
    }

    //同步SP时间，当sp时间与系统时间不匹配时，刷新sp时间。
    private void synchSpTime() throws RemoteException {
        Log.d(TAG, "获取SP时间");
        // spTime must hold at least five bytes, since the compare and copy below read five of
        // them.
        byte[] spTime = deviceinfo.getSpTime();
        Log.d(TAG, "获取SP时间:" + BCDHelper.hex2DebugHexString(spTime, spTime.length));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDateFormat.format(new Date());
        Log.d(TAG, "获取系统时间:" + time);
        byte[] sdTime = BCDHelper.stringToBcd(time, time.length());
        // Compares spTime[0..4] with sdTime[1..5], skipping sdTime's first byte. On a mismatch,
        // those same five sdTime bytes overwrite the start of spTime, and any further spTime bytes
        // are written back as read.
        if (!BCDHelper.memcmp(spTime, 0, sdTime, 1, 5)) {
            Log.d(TAG, "sp时间与系统时间不匹配，同步！");
            System.arraycopy(sdTime, 1, spTime, 0, 5);
            deviceinfo.setSpTime(spTime);
        }
    }

    /**
     * Only stored and returned. Nothing in this class reads it.
     */
    public void setIsLibExist(boolean isLibExist) {
        this.isLibExist = isLibExist;
    }

    public boolean getIsLibExist() {
        return this.isLibExist;
    }

    //获取打点显隐开关
    public int getVerifyFlag() {
        return VerifyFlag;
    }

    /**
     * 打点显隐开关设置 0--开 1--关
     *
     * @param verifyFlag 打点显隐标示位
     */
    public void setVerifyFlag(int verifyFlag) {
        // Values other than 0 and 1 are ignored, leaving the current flag unchanged.
        if ((verifyFlag == 0) || (verifyFlag == 1)) {
            VerifyFlag = verifyFlag;
        } else {
            return;
        }
    }

    /**
     * 记录功能调用过程
     *
     * @param tag 功能描述
     */
    public void verifyData(String tag) {
        // The prefix marks the record kind inside the string: 0## here, 1## in verifyPrint and 2##
        // in verifySelf.
        if (this.VerifyFlag == 0) {
            DataVerify.getInstance().verifyData("0##" + tag);
        }
    }

    /**
     * 信息打印
     *
     * @param content 打印内容
     */
    public void verifyPrint(String content) {
        if (this.VerifyFlag == 0) {
            DataVerify.getInstance().verifyPrint("1##" + content);
        }
    }

    /**
     * Unlike verifyData and verifyPrint, this forwards whatever VerifyFlag holds.
     */
    public void verifySelf(String content) {
        DataVerify.getInstance().verifySelf("2##" + content);
    }
}

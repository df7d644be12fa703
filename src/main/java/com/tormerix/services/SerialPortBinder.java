/*
 * Wraps one TtyDevice serial channel so that app or WebView script code can open, configure, read,
 * write and close it; every public method carries @JavascriptInterface. The constructor fixes the
 * device path from Build.MODEL, and every later call works on that one TtyDevice. The code expects
 * open() first, then init(), then readData and sendData, and close() last. init, readData and
 * sendData refuse to act while isOpened() reports false, but open() itself makes no such check.
 */
package com.tormerix.services;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.webkit.JavascriptInterface;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.odm.tty.TtyDevice;

public class SerialPortBinder {
    /**
     * The only handle to the port. It is set once in the constructor and never replaced, so using
     * a different path needs a new SerialPortBinder.
     */
    private TtyDevice mTtyDevice;
    private static final String TTY_DEV = "/dev/ttyGS1";
    private static final String TTY_DEV_P2000L = "/dev/ttyGS0";
    private static final int READ_BUF_LENGTH = 1024;
    private Context mContext;

    public SerialPortBinder(Context context) {
        super();
        mContext = context;
        // Build.MODEL is matched by substring, so any model name containing either marker gets
        // ttyGS0. Every other model falls through to ttyGS1.
        if (Build.MODEL.contains("P2000L")) {
            LogUtil.e(getClass(), "P2000L /dev/ttyGS0串口");
            mTtyDevice = new TtyDevice(TTY_DEV_P2000L);
        } else if (Build.MODEL.contains("W9110")) {
            LogUtil.e(getClass(), "W9110 /dev/ttyGS0串口");
            mTtyDevice = new TtyDevice(TTY_DEV_P2000L);
        }else{
            LogUtil.e(getClass(), "/dev/ttyGS1串口");
            mTtyDevice = new TtyDevice(TTY_DEV);
        }

    }
    /**
     * 关闭串口
     *
     * @throws RemoteException 此方法无异常
     */
    @JavascriptInterface
    public boolean close() throws RemoteException {
        LogUtil.i(getClass(), "close");

        // Closing a port that is not open counts as success, so close() may be called repeatedly.
        // It also returns true when ttyClose gives a nonzero code; that code is only logged.
        if (!mTtyDevice.isOpened()) {
            LogUtil.i(getClass(), "not opened");
            return true;
        }

        int ret = mTtyDevice.ttyClose();
        if (ret != 0) {
            LogUtil.i(getClass(), "init error: " + ret);
        }
        return true;
    }
    /**
     * 初始化串口
     *
     * @param baudrate  波特率
     * @param parity    验证
     * @param dataBits  数据位
     * @param stopBit   结束位
     * @param INIT_FROM_USB    是否按USB方式初始化
     * @return 初始化成功返回true，串口未打开或初始化失败返回false
     * @throws RemoteException 此方法无异常
     */
    @JavascriptInterface
    public boolean init(int baudrate, byte parity, byte dataBits, byte stopBit, boolean INIT_FROM_USB)
            throws RemoteException {
        LogUtil.i(getClass(), "init");

        if (!mTtyDevice.isOpened()) {
            LogUtil.i(getClass(),"init error, not opened");
            return false;
        }

        // The USB branch ignores baudrate, parity, dataBits and stopBit. In the other branch,
        // ttyInit receives stopBit before dataBits, the reverse of this method's parameter order.
        if (INIT_FROM_USB) {
            int ret = mTtyDevice.ttyUsbInit(true);
            if (ret != 0) {
                LogUtil.i(getClass(),"open2 error: " + ret);
                return false;
            }
        } else {
            int ret = mTtyDevice.ttyInit(baudrate, parity, stopBit, dataBits);
            if (ret != 0) {
                LogUtil.i(getClass(),"init error: " + ret);
                return false;
            }
        }

        return true;
    }
    /**
     * 打开串口
     *
     * @return 打开成功返回true，失败返回false
     * @throws RemoteException 此方法无异常
     */
    @JavascriptInterface
    public boolean open() throws RemoteException {

        // Any nonzero status from ttyOpen is reported as false. Zero is the only success value.
        int ret = mTtyDevice.ttyOpen(1026);
        if (ret != 0) {
            LogUtil.i(getClass(),"open1 error: " + ret);
            return false;
        }

        return true;
    }

    /**
     * 读取串口数据
     *
     * @param timeout 读取数据超时时间
     * @return 返回读取的数据，没读到返回空
     * @throws RemoteException 此方法无异常
     */
    @JavascriptInterface
    public byte[] readData(int timeout) throws RemoteException {

        LogUtil.i(getClass(),"readData ");
        if (!mTtyDevice.isOpened()) {
            LogUtil.i(getClass(),"readData error, not opened");
            return null;
        }
        // A timeout of zero or less returns null at once, so isTimeout never receives a negative
        // value from here.
        if(timeout<=0){LogUtil.i(getClass(),"timeout <= 0:"+timeout);return null;}
        LogUtil.i(getClass(),"timeout:"+timeout);
        long beginTime = System.currentTimeMillis();
        byte[] buf = new byte[READ_BUF_LENGTH];
        int retLen = 0;

        // Polls ttyReadBlock until it yields bytes, returns -1, or the deadline passes; a return
        // of 0 or any negative other than -1 loops again. For example, with timeout 500 and
        // beginTime 1000, the first check after time 1520 gives up, because isTimeout adds 20 ms
        // of slack.
        do {
            if (isTimeout(beginTime, timeout)) {
                return null;
            }

            retLen = mTtyDevice.ttyReadBlock(buf);
            if (retLen > 0) {
                LogUtil.i(getClass(),"read ok:"+retLen);
                // Copies only the retLen bytes actually read, so the caller gets an array of exact
                // length rather than the whole 1024-byte buffer.
                byte[] revBuf = new byte[retLen];
                System.arraycopy(buf, 0, revBuf, 0, retLen);
                return revBuf;
            }
        } while (retLen != -1);
        return null;
    }
    /**
     * 发送数据
     *
     * @param data 需要发送的数据
     * @return 成功返回true
     * @throws RemoteException 此方法无异常
     */
    @JavascriptInterface
    public boolean sendData(byte data[]) throws RemoteException {

        int len;

        LogUtil.i(getClass(),"sendData");
        if (!mTtyDevice.isOpened()) {
            LogUtil.i(getClass(),"readData error, not opened");
            return false;
        }

        // A null data array returns false here, before ttyWrite or data.length is reached.
        if (!mTtyDevice.isOpened()||data==null) {
            LogUtil.i(getClass(),"not opened or data null");
            return false;
        }
        len = mTtyDevice.ttyWrite(data);
        // Success requires the whole array to go out in a single ttyWrite. A short write returns
        // false and is not retried.
        if (len == data.length) {
            LogUtil.i(getClass(),"sendData:"+BCDHelper.bcdToString(data,0,data.length));
            return true;
        }
        LogUtil.i(getClass(),"sendData error:"+len);
        return false;
    }
    /**
     * Returns true once more than timeoutMills + 20 ms have passed since beginTime. A negative
     * timeout would mean "never time out", but readData never passes one.
     */
    private boolean isTimeout(long beginTime, int timeoutMills) {
        LogUtil.i(getClass(),"isTimeout: beginTime = "+beginTime + " timeout = "+timeoutMills);
        if (timeoutMills < 0)
            return false;

        long endTime = System.currentTimeMillis();
        long t = (endTime - beginTime);

        if (t > timeoutMills + 20) {
            return true;
        }
        return false;
    }

}

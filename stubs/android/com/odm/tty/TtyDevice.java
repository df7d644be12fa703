// Stand-in for the POS terminal's serial-port driver (com.odm.tty), a device that is not served
// here: a port with nothing on the other end. It opens and initialises, swallows what is written
// (returning its length) and has nothing to read (ttyReadBlock returns -1).
package com.odm.tty;

public class TtyDevice {
    private final String path;
    private boolean opened;

    public TtyDevice(String path) {
        this.path = path;
    }

    public int ttyOpen(int flags) {
        opened = true;
        return 0;
    }

    public boolean isOpened() {
        return opened;
    }

    public int ttyInit(int baudrate, byte parity, byte stopBit, byte dataBits) {
        return opened ? 0 : -1;
    }

    public int ttyUsbInit(boolean usb) {
        return opened ? 0 : -1;
    }

    public int ttyReadBlock(byte[] buf) {
        return -1;
    }

    public int ttyWrite(byte[] data) {
        return opened ? data.length : -1;
    }

    public int ttyClose() {
        opened = false;
        return 0;
    }
}

package com.developer.digital_parking.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.UpiQrPresentation;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Shows the UPI QR of the provider's hosted checkout page in the app's own QR panel. The checkout
 * page is loaded (hidden) in the WebView; while the page is on the trusted provider origin, a probe
 * script reads its state once a second (see UpiQrPresentation for the answer's form). A QR image
 * found there is decoded with ZXing and, only if it holds a upi://pay address, drawn again as a
 * clean QR into the ImageView, with a countdown to its expiry.
 */
public class UpiQrRenderer {

    public interface Listener {
        /** A QR is on screen (called when it first appears after loading, input or unavailability). */
        void onReady();

        /** No usable QR: the page failed, or its QR expired. */
        void onUnavailable();

        /** The provider page asks for contact details before it shows a QR. */
        void onInputRequired();
    }

    private enum State { IDLE, LOADING, READY, INPUT, UNAVAILABLE, STOPPED }

    private static final long POLL_MILLIS = 1000L;
    /** Rendered size when the ImageView has not been laid out yet. */
    private static final int DEFAULT_SIZE = 720;

    /**
     * Answers the page state as a JSON string: "ready" with the QR as a PNG data URL (at most 600 px
     * a side) and the seconds left on the page's countdown (300 when it shows none), "refresh" when
     * the page says the QR expired, "input_required" when it shows an empty phone or email field,
     * and "waiting" otherwise. %s is the session, echoed so stale answers can be told apart.
     */
    private static final String PROBE = "(function(session){"
            + "function shown(e){var r=e.getBoundingClientRect(),s=getComputedStyle(e);"
            + "return r.width>0&&r.height>0&&s.visibility!=='hidden'&&s.display!=='none';}"
            + "function png(e){try{var w=e.naturalWidth||e.width,h=e.naturalHeight||e.height;if(!w||!h)return null;"
            + "var k=Math.min(1,600/Math.max(w,h)),c=document.createElement('canvas');"
            + "c.width=Math.round(w*k);c.height=Math.round(h*k);var g=c.getContext('2d');"
            + "g.imageSmoothingEnabled=false;g.fillStyle='#fff';g.fillRect(0,0,c.width,c.height);"
            + "g.drawImage(e,0,0,c.width,c.height);return c.toDataURL('image/png');}catch(x){return null;}}"
            + "var out={session:session,state:'waiting'},text=document.body?document.body.innerText:'';"
            + "var best=null,bestScore=0,nodes=document.querySelectorAll('img,canvas');"
            + "for(var i=0;i<nodes.length;i++){var e=nodes[i],r=e.getBoundingClientRect();"
            + "if(!shown(e)||r.width<100||Math.abs(r.width-r.height)>r.width*0.1)continue;"
            + "var hint=((e.getAttribute('alt')||'')+' '+(e.id||'')+' '+(e.getAttribute('class')||'')).toLowerCase();"
            + "var score=r.width*r.height*(hint.indexOf('qr')>=0?4:1);if(score>bestScore){best=e;bestScore=score;}}"
            + "var image=best?png(best):null;"
            + "if(image){var m=/(?:expire|valid|remaining|left)[^0-9]{0,40}(\\d{1,2}):([0-5]\\d)/i.exec(text)"
            + "||/(\\d{1,2}):([0-5]\\d)(?!\\s*[ap]m)/i.exec(text);"
            + "out.state='ready';out.image=image;out.seconds=m?(parseInt(m[1],10)*60+parseInt(m[2],10)):300;"
            + "if(out.seconds<=0)out.state='refresh';}"
            + "else if(/expired/i.test(text)){out.state='refresh';}"
            + "else{var f=document.querySelectorAll('input');for(var j=0;j<f.length;j++){var n=f[j];"
            + "var what=(n.type+' '+(n.name||'')+' '+(n.id||'')+' '+(n.placeholder||'')).toLowerCase();"
            + "if(shown(n)&&!n.disabled&&!n.value&&/tel|phone|mobile|email|contact/.test(what)){out.state='input_required';break;}}}"
            + "return JSON.stringify(out);})('%s')";

    private final WebView page;
    private final ImageView qr;
    private final TextView timer;
    private final View refresh;
    private final View loading;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::probe;
    private final Runnable tick = this::tick;

    private State state = State.IDLE;
    private boolean installed;
    private boolean paused;
    private boolean destroyed;
    /** New for every load; answers carrying another session are dropped. */
    private String session;
    /** The data URL currently drawn, so an unchanged QR is not decoded again. */
    private String shownImage;
    /** Expiry of the shown QR on the elapsedRealtime clock. */
    private long deadline;

    public UpiQrRenderer(WebView page, ImageView qr, TextView timer, View refresh, View loading,
                         Listener listener) {
        this.page = page;
        this.qr = qr;
        this.timer = timer;
        this.refresh = refresh;
        this.loading = loading;
        this.listener = listener;
        qr.setContentDescription(qr.getContext().getString(R.string.upi_qr_description));
    }

    /**
     * Returns false, and asks for a WebView update in the timer line, when no WebView provider is
     * installed; the caller then shows the provider page itself.
     */
    public boolean install() {
        if (Build.VERSION.SDK_INT >= 26 && WebView.getCurrentWebViewPackage() == null) {
            timer.setText(R.string.upi_webview_update);
            return false;
        }
        installed = true;
        return true;
    }

    /** The checkout page is (re)loading: clears the QR and starts probing the page. */
    public void loading() {
        if (!installed || destroyed) return;
        session = UUID.randomUUID().toString();
        state = State.LOADING;
        clearQr();
        timer.setText("");
        refresh.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        schedulePoll(0);
    }

    /** Reloads the provider page for a new QR. */
    public void refresh() {
        if (!installed || destroyed) return;
        page.reload();
        loading();
    }

    /** Marks the QR unavailable (e.g. the page failed to load). Probing goes on. */
    public void unavailable() {
        if (state == State.STOPPED || state == State.UNAVAILABLE || destroyed) return;
        state = State.UNAVAILABLE;
        clearQr();
        handler.removeCallbacks(tick);
        loading.setVisibility(View.GONE);
        timer.setText(R.string.upi_qr_unavailable);
        refresh.setVisibility(View.VISIBLE);
        listener.onUnavailable();
    }

    public boolean isReady() {
        return state == State.READY;
    }

    public boolean isUnavailable() {
        return state == State.UNAVAILABLE;
    }

    /** Stops probing and removes the QR, so it cannot be scanned; loading() starts again. */
    public void stop() {
        state = State.STOPPED;
        session = null;
        handler.removeCallbacks(poll);
        handler.removeCallbacks(tick);
        clearQr();
        loading.setVisibility(View.GONE);
        refresh.setVisibility(View.GONE);
        // Keeps the WebView update request that install() may have shown.
        if (installed) timer.setText("");
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(poll);
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!paused || destroyed) return;
        paused = false;
        if (state == State.IDLE || state == State.STOPPED) return;
        schedulePoll(0);
        if (state == State.READY) tick();
    }

    public void destroy() {
        destroyed = true;
        stop();
    }

    private void schedulePoll(long delay) {
        handler.removeCallbacks(poll);
        if (!paused && !destroyed && state != State.STOPPED) handler.postDelayed(poll, delay);
    }

    private void probe() {
        if (paused || destroyed || state == State.STOPPED || state == State.IDLE) return;
        String url = page.getUrl();
        if (url != null && UpiQrPresentation.trustedOrigin(url)) {
            final String asked = session;
            page.evaluateJavascript(String.format(PROBE, asked), result -> onAnswer(asked, result));
        }
        schedulePoll(POLL_MILLIS);
    }

    private void onAnswer(String asked, String result) {
        if (destroyed || state == State.STOPPED || asked == null || !asked.equals(session)) return;
        // The page may have navigated away while the script ran.
        String url = page.getUrl();
        if (url == null || !UpiQrPresentation.trustedOrigin(url)) return;
        String body;
        try {
            // evaluateJavascript hands back the script's value JSON-encoded: a string literal here.
            JsonElement value = new JsonParser().parse(result);
            if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) return;
            body = value.getAsString();
        } catch (RuntimeException e) {
            return;
        }
        UpiQrPresentation answer = UpiQrPresentation.parse(body);
        if (answer == null || !answer.session.equals(session)) return;
        switch (answer.state) {
            case "ready":
                show(answer);
                break;
            case "refresh":
                unavailable();
                break;
            case "input_required":
                if (state != State.INPUT) {
                    state = State.INPUT;
                    clearQr();
                    handler.removeCallbacks(tick);
                    loading.setVisibility(View.GONE);
                    timer.setText("");
                    refresh.setVisibility(View.GONE);
                    listener.onInputRequired();
                }
                break;
            default:
                // "waiting": a shown QR stays until it expires.
                break;
        }
    }

    private void show(UpiQrPresentation answer) {
        if (!answer.image.equals(shownImage)) {
            Bitmap bitmap = render(answer.png());
            // Not (yet) a readable UPI QR, e.g. while the page is still drawing it: ask again.
            if (bitmap == null) return;
            qr.setImageBitmap(bitmap);
            shownImage = answer.image;
        }
        deadline = UpiQrPresentation.deadline(SystemClock.elapsedRealtime(), answer.seconds, 0, false);
        boolean wasReady = state == State.READY;
        state = State.READY;
        qr.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        tick();
        if (!wasReady) listener.onReady();
    }

    private void tick() {
        handler.removeCallbacks(tick);
        if (state != State.READY || paused || destroyed) return;
        long left = deadline - SystemClock.elapsedRealtime();
        if (left <= 0) {
            unavailable();
            return;
        }
        long seconds = (left + 999) / 1000;
        timer.setText(String.format(Locale.US, "QR valid for %d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(tick, 1000L);
    }

    private void clearQr() {
        shownImage = null;
        qr.setImageDrawable(null);
    }

    /**
     * Reads the QR in the PNG and encodes its text again at the ImageView's size. Null when the
     * image holds no QR, or a QR that is not a upi://pay address.
     */
    private Bitmap render(byte[] png) {
        Bitmap source = BitmapFactory.decodeByteArray(png, 0, png.length);
        if (source == null) return null;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        source.recycle();
        // Transparent pixels would read as black; they are the page background, so make them white.
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) < 128) pixels[i] = Color.WHITE;
        }
        String text = decode(width, height, pixels);
        if (text == null || !text.regionMatches(true, 0, "upi://pay", 0, 9)) return null;

        int size = Math.max(qr.getWidth(), qr.getHeight());
        if (size <= 0) size = DEFAULT_SIZE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Tries a normal scan first, then the pure-barcode reading for a QR with no quiet zone. */
    private static String decode(int width, int height, int[] pixels) {
        RGBLuminanceSource luminance = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(luminance)), hints).getText();
        } catch (ReaderException first) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(luminance)), hints).getText();
            } catch (ReaderException second) {
                return null;
            }
        }
    }
}

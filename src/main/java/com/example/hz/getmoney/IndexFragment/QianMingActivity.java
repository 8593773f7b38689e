/*
 * Screen where the user draws a signature and submits it. The redraw button clears the canvas. The
 * commit button first requests storage and camera permissions, then renders the SignatureView to a
 * bitmap, encodes it as PNG and base64, and passes the string to commitImageBase64. That method
 * posts the string, with the user's phone as file name, on a background thread; on HTTP 200 it
 * returns the response's msg to the calling screen as the "data" extra with RESULT_OK and
 * finishes. commitImage is a second upload path through UploadqianmingAPI that returns the raw
 * response instead.
 */
package com.example.hz.getmoney.IndexFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.hz.getmoney.IndexFragment.API.UploadqianmingAPI;
import com.example.hz.getmoney.R;
import com.example.hz.getmoney.Views.NoDoubleClickListener;
import com.example.hz.getmoney.Views.SignatureView;
import com.example.hz.getmoney.Views.TitleView;
import com.example.hz.getmoney.api.User;
import com.example.hz.getmoney.base.BaseActivity;
import com.example.hz.getmoney.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import top.onehundred.ppapi.APIListener;

public class QianMingActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.signature_view)
    SignatureView mSignatureView;
    @BindView(R.id.chonghui)
    TextView mChonghui;
    @BindView(R.id.commit)
    TextView mCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_ming);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout; until then they are null.
        ButterKnife.bind(this);
        int color = ContextCompat.getColor(this, R.color.black);
        mSignatureView.setPenColor(color);

        mChonghui.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mSignatureView.clearCanvas();
            }
        });

        mCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // RxPermissions emits a single Boolean that is true only when all three
                // permissions are granted; any refusal takes the toast branch below and nothing is
                // uploaded.
                new RxPermissions(QianMingActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap signatureBitmap = mSignatureView.getSignatureBitmap();
                                    String imageBase64 = "";
                                    try {
                                        if (signatureBitmap != null) {
                                            // PNG is lossless, so Bitmap.compress ignores the
                                            // quality value of 50 here.
                                            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                                            baos.flush();
                                            baos.close();

                                            byte[] imageByte = baos.toByteArray();
                                            // java.util.Base64 exists only from API 26 (O). Older
                                            // devices use android.util.Base64 with NO_WRAP, so
                                            // both branches give a single line with no line
                                            // breaks.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                imageBase64 = java.util.Base64.getEncoder().encodeToString(imageByte);
                                            } else {
                                                imageBase64 = android.util.Base64.encodeToString(imageByte, android.util.Base64.NO_WRAP);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The upload starts in finally, so it still runs when
                                        // encoding throws, as long as a bitmap was obtained; a
                                        // null bitmap sends nothing. Closing the stream a second
                                        // time is harmless because ByteArrayOutputStream.close has
                                        // no effect.
                                        try {
                                            baos.flush();
                                            baos.close();
                                            if (signatureBitmap != null) {
                                                commitImageBase64(imageBase64);
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    ToastUtil.Toastcenter(getContext(), "应用未授权,无法操作");
                                }
                            }
                        });

            }
        });

    }

    /**
     * Writes the bitmap as a full-quality JPEG into the public Pictures directory, named by the
     * current time in milliseconds. It returns early and writes nothing when external storage is
     * not mounted or any I/O step throws. The saved path is only logged, not returned.
     */
    public static void saveBitmap(Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果外部储存可用
            try {
                // Parent directories and the file are created only when no file with that name
                // exists yet; otherwise the stream overwrites it.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("xxx", "saveBitmap: 2return");
                return;
            }
            Log.d("xxx", "saveBitmap: " + file.getAbsolutePath());
        } else {
            Log.d("xxx", "saveBitmap: 1return");
            return;
        }
    }

    /**
     * 将图片扫描到相册中
     */
    private class MyMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

        /**
         * This instance owns the connection: it is opened in the constructor and closed once the
         * scan completes.
         */
        private MediaScannerConnection mSC;
        private File file;

        /**
         * Connecting here starts the chain: onMediaScannerConnected scans the file, then
         * onScanCompleted disconnects. Each instance therefore handles exactly one file.
         */
        MyMediaScanner(Context context, File f) {
            this.file = f;
            mSC = new MediaScannerConnection(context, this);
            mSC.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            mSC.scanFile(file.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mSC.disconnect();
        }
    }

    /**
     * Builds a File from the given string as a path and uploads it with the user's phone as
     * fileName. On success the raw response goes back as the "data" extra with RESULT_OK and the
     * screen finishes; onFail does nothing, so a failure shows no message.
     */
    private void commitImage(String base64) {
        File file = new File(base64);
        final UploadqianmingAPI api = new UploadqianmingAPI(this);
        api.getUrl();
        api.file = file;
        api.fileName = User.getInstance().phone;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(QianMingActivity.this, "签名上传成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("data", result);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Runs the request on a new thread because Android does not allow network I/O on the main
     * thread.
     */
    private void commitImageBase64(String base64) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL("http://upload.example:8011/file/uploadFileNew");
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setDoInput(true);
                        connection.setUseCaches(false);
                        // The body is form-encoded by hand, so the Content-Type header must match
                        // it.
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                        // Both values are URL-encoded because base64 text contains '+', '/' and
                        // '=', which would otherwise be read as form syntax.
                        String requestString = "base64=" +
                                URLEncoder.encode(base64, "UTF-8") +
                                "&fileName=" +
                                URLEncoder.encode(User.getInstance().phone, "UTF-8");

                        // writeBytes keeps only the low byte of each char; this is enough because
                        // URLEncoder output is pure ASCII.
                        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                        dos.writeBytes(requestString);
                        dos.flush();
                        dos.close();
                        Log.i("STATUS", String.valueOf(connection.getResponseCode()));

                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, shows the failure toast.
                        if ("200".equals(String.valueOf(connection.getResponseCode()))) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            StringBuffer response = new StringBuffer();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                            reader.close();
                            Log.i("Response", response.toString());

                            // The response must be a JSON object, and its msg field, not the whole
                            // body, becomes the "data" extra. If parsing throws, the catch below
                            // shows the failure toast instead.
                            JSONObject json = JSONObject.parseObject(response.toString());
                            String msg = json.getString("msg");
                            Log.i("最终结果MSG", msg);
                            final Intent intent = new Intent();
                            // Toasts must be shown on the UI thread, so this worker thread posts
                            // them through runOnUiThread.
                            runOnUiThread(() -> Toast.makeText(QianMingActivity.this, "签名上传成功", Toast.LENGTH_SHORT).show());
                            Log.i("----上传返回结果：------", response.toString());
                            intent.putExtra("data", msg);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            runOnUiThread(() -> Toast.makeText(QianMingActivity.this, "签名上传失败", Toast.LENGTH_SHORT).show());
                        }
                        // Reached on both status branches, but skipped when an exception is thrown
                        // earlier in the try.
                        connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(QianMingActivity.this, "签名上传失败", Toast.LENGTH_SHORT).show());
                    }
                }
            }).start();
    }
}

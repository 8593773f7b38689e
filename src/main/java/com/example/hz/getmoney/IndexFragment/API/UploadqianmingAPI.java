/*
 * Uploads a signature either as a File or as a base64 string, always together with fileName. The
 * base class parameters are put first, then the payload.
 */
package com.example.hz.getmoney.IndexFragment.API;

import android.content.Context;

import com.example.hz.getmoney.api.BaseAPI;

import java.io.File;

public class UploadqianmingAPI extends BaseAPI{
    public File file;
    public String fileName;
    public String base64;

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    @Override
    protected void putInputs() throws Exception {
        super.putInputs();
        // file takes precedence: base64 is put only when file is null, so exactly one of the two
        // payload parameters is sent.
        if (file != null) {
            putParam("file", file);
        }else{
            putParam("base64", base64);
        }
        putParam("fileName", fileName);

    }

    public UploadqianmingAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "/projectUrl/file/uploadFile2";
    }
}

package com.example.sxzd.Model;

/**
 * A reply of the API server: {"code":200,"msg":...,"data":...}. data is kept as its JSON text.
 */
public class Result1 {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

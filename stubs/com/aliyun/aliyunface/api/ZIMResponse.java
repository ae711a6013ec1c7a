/** Stand-in for Aliyun face verification (com.aliyun.aliyunface.api), which no registry serves: see ZIMFacade. */
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    /** 1000: the face check passed */
    public int code;
}

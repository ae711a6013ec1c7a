/** Stand-in for Aliyun face verification (com.aliyun.aliyunface.api), which no registry serves: see ZIMFacade. */
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}

package com.fn.sdk.library;

/**
 * How AdManager runs a load's configs: way 1 lists them all at once, otherwise execNum at a time, until loadNum ads
 * have loaded. The way comes from the strategy server, which is not rebuilt, so it stays 0 (the default).
 */
public class AdStrategy {
    private int execNum;
    private int loadNum;
    private int way;

    public int getExecNum() {
        return execNum;
    }

    public void setExecNum(int execNum) {
        this.execNum = execNum;
    }

    public int getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(int loadNum) {
        this.loadNum = loadNum;
    }

    /**
     * There is no setter, so way stays 0. execNum and loadNum also start at 0 until they are set.
     */
    public int getWay() {
        return way;
    }
}

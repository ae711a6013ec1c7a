/** Stand-in for XUpdate 2.x (com.xuexiang.xupdate.proxy), which no registry serves: turns the server's reply into an UpdateEntity. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}

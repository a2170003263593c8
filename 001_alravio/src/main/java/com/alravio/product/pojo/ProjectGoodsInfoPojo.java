/*
 * Holds one project's goods detail entries and goods product entries. Both lists start empty, so
 * getters return a list, not null, unless a setter was given null.
 */
package com.alravio.product.pojo;

import java.util.ArrayList;
import java.util.List;

public class ProjectGoodsInfoPojo {
    private List<GoodsDetailListPojo> goodsList = new ArrayList<GoodsDetailListPojo>();
    private List<GoodsProductInfoPojo> goodsProductList = new ArrayList<GoodsProductInfoPojo>();

    public List<GoodsDetailListPojo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsDetailListPojo> goodsList) {
        // Keeps the caller's list itself, so later changes to that list show here.
        this.goodsList = goodsList;
    }

    public List<GoodsProductInfoPojo> getGoodsProductList() {
        return goodsProductList;
    }

    public void setGoodsProductList(List<GoodsProductInfoPojo> goodsProductList) {
        this.goodsProductList = goodsProductList;
    }
}

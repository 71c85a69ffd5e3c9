package com.garvoto.chinesetoughguybaseproject.base;

/**
 * 所有 Presenter 接口的基类
 */
public interface IBasePresenter {
}

package com.garvoto.chinesetoughguybaseproject.base;

/**
 * 所有 View 接口的基类
 */
public interface IBaseView {
}

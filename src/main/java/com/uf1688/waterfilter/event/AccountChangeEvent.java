package com.uf1688.waterfilter.event;

/**
 * @desc 账号切换事件
 */
public class AccountChangeEvent {
}

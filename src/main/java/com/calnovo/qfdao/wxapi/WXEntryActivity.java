package com.calnovo.qfdao.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

//一个简单的继承类，会将回调交由模块处理
public class WXEntryActivity extends AbsWXCallbackActivity {

}

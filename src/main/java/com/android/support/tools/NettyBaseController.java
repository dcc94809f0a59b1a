package com.android.support.tools;

import com.android.support.AbstractResponder;

public class NettyBaseController extends AbstractResponder {}

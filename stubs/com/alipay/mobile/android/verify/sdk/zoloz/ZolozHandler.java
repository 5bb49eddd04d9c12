package com.alipay.mobile.android.verify.sdk.zoloz;

/**
 * Stand-in for ZolozHandler of the Alipay identity verification SDK, the owner of a ZolozCallback. Plain: the face
 * service is not started here (ServiceFactory answers "not verified"), so no handler takes part.
 */
class ZolozHandler {
}

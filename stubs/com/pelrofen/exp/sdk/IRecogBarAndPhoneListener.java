package com.pelrofen.exp.sdk;

/**
 * Stand-in for IRecogBarAndPhoneListener of the waybill recognition SDK (com.pelrofen.exp.sdk), which no registry
 * serves: gets the phone number and barcode read from a frame, or an error code.
 */
public interface IRecogBarAndPhoneListener {

    void onRecognizeExpAndPhone(String phone, String barcode);

    void onRecognizeError(int errorCode);
}

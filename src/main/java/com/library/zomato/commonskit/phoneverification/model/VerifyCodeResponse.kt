package com.library.zomato.commonskit.phoneverification.model

/** The answer to "here is the code the phone got": its status and message. */
class VerifyCodeResponse : PhoneVerificationBaseResponse()

/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.welsalia.common.module.wechatlogin

class AgreementDialogHolder

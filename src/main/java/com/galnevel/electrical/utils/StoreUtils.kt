/*
 * Defines the preference key names for app state and the user profile, and wraps each key in typed
 * save and read calls over DataStoreUtils. Writes go through putSyncData, and reads use
 * getSyncData with a fixed default that is returned while nothing is stored. String values default
 * to blank and flags default to false, except the first-launch flag, which defaults to true.
 * getFirstIn is the only call that exposes a Flow for observing changes.
 */
package com.galnevel.electrical.utils

import kotlinx.coroutines.flow.Flow

/**
 * The string values are the stored key names, so changing one makes earlier saved data unreachable
 * under the new name.
 */
object StoreUtils {
    // 第一次进入
    const val FIRST_IN = "firstIn"

    // 是否同意协议
    const val AGREEMENT: String = "agreement"

    // 是否会员
    const val IS_MEMBER = "isMember"

    // token
    const val TOKEN = "token"

    // 用户id
    const val USERAPPID = "userAppId"

    // 用户头像
    const val USER_IMAGE_PIC: String = "userImagePic"

    // 用户昵称
    const val USER_NICKNAME: String = "userNickName"

    // 用户会员
    const val USER_MEMBER_DATE: String = "userMemberDate"

    // 用户是否开启试用
    const val USER_TRY_TIME: String = "appReviewTime"

    fun saveFirstIn(firstIn: Boolean) {
        DataStoreUtils.putSyncData(FIRST_IN, firstIn)
    }

    /**
     * The Flow emits true until saveFirstIn writes a value.
     */
    fun getFirstIn(): Flow<Boolean> {
        return DataStoreUtils.getData(FIRST_IN, true)
    }

    /**
     * The true default makes a fresh install read as a first launch.
     */
    fun getSynFirstIn(): Boolean {
        return DataStoreUtils.getSyncData(FIRST_IN, true)
    }

    fun saveAgree(agree: Boolean) {
        DataStoreUtils.putSyncData(AGREEMENT, agree)
    }

    /**
     * Agreement counts as not given until saveAgree stores true.
     */
    fun getAgreement(): Boolean {
        return DataStoreUtils.getSyncData(AGREEMENT, false)
    }

    fun saveIsMember(isMember: Boolean) {
        DataStoreUtils.putSyncData(IS_MEMBER, isMember)
    }

    /**
     * Membership reads false until it is saved.
     */
    fun getSynIsMember(): Boolean {
        return DataStoreUtils.getSyncData(IS_MEMBER, false)
    }

    fun saveToken(token: String) {
        DataStoreUtils.putSyncData(TOKEN, token)
    }

    /**
     * The token reads blank when none has been saved.
     */
    fun getToken(): String {
        return DataStoreUtils.getSyncData(TOKEN, "")
    }


    fun saveUserAppId(userAppId: String) {
        DataStoreUtils.putSyncData(USERAPPID, userAppId)
    }

    fun getUserAppId(): String {
        return DataStoreUtils.getSyncData(USERAPPID, "")
    }

    fun saveUserImagePic(userImagePic: String) {
        DataStoreUtils.putSyncData(USER_IMAGE_PIC, userImagePic)
    }

    fun getUserImagePic(): String {
        return DataStoreUtils.getSyncData(USER_IMAGE_PIC, "")
    }

    fun saveUserNickName(userNickName: String) {
        DataStoreUtils.putSyncData(USER_NICKNAME, userNickName)
    }

    fun getUserNickName(): String {
        return DataStoreUtils.getSyncData(USER_NICKNAME, "")
    }

    fun saveUserMemberDate(memberDate: String) {
        DataStoreUtils.putSyncData(USER_MEMBER_DATE, memberDate)
    }

    fun getUserMemberDate(): String {
        return DataStoreUtils.getSyncData(USER_MEMBER_DATE, "")
    }

    //appReviewTime

    fun saveUserOpenTry(isOpenTry: Boolean) {
        // The flag is written under the key USER_TRY_TIME, whose stored name is "appReviewTime",
        // so any other key name would miss existing values.
        DataStoreUtils.putSyncData(USER_TRY_TIME, isOpenTry)
    }

    fun getUserOpenTry(): Boolean {
        return DataStoreUtils.getSyncData(USER_TRY_TIME, false)
    }
}

/*
 * Holds one role's permission settings as public, boxed fields and turns them into a single text
 * line. Each Integer can be null, meaning the value was never set.
 */
package com.chat.base.entity;

import androidx.core.util.Preconditions$zzc;

/***
 * 角色权限
 * */
public class UserLimit {
    public String roleName; // 角色名称
    public Integer addFriendEnable; // 加人权限
    public Integer deleteMessage; // 删消息
    public Integer remoteDestruction; // 远程销毁
    public Integer groupSendHelper; // 群发助手
    public Integer editMessage; // 编辑消息
    public Integer forwardMessage; // 转发消息
    public Integer uploadPictureOrVideo; // 上传图片或视频
    public Integer uploadPictureOrVideoMax; // 上传图片或视频大小上限
    public Integer uploadDocument; // 上传文档
    public Integer uploadDocumentMax; // 上传文档大小上限
    public Integer groupActivityRemind; // 群活动提醒
    public Integer enableScanMemberAmount; // 扫描群成员数量
    public Integer enableScanMemberOnlineAmount; // 扫描群成员在线数量
    public Integer createGroup; // 创建群组
    public Integer enableScanMemberInfo; // 扫描查看成员信息
    public Integer hideFriendOnlineState; // 隐藏好友在线状态

    @Override
    public String toString() {
        // The text is built by plain concatenation: each field's value is preceded by a label
        // produced by Preconditions$zzc.b, in the order the fields are declared, and a closing '}'
        // ends it. String concatenation turns any unset Integer or roleName into the text "null"
        // and does not throw. A new field appears in the output only if a matching label and value
        // pair is added to this chain.
        return Preconditions$zzc.b("") + roleName +
                Preconditions$zzc.b("") + addFriendEnable +
                Preconditions$zzc.b("") + deleteMessage +
                Preconditions$zzc.b("") + remoteDestruction +
                Preconditions$zzc.b("") + groupSendHelper +
                Preconditions$zzc.b("") + editMessage +
                Preconditions$zzc.b("") + forwardMessage +
                Preconditions$zzc.b("") + uploadPictureOrVideo +
                Preconditions$zzc.b("") + uploadPictureOrVideoMax +
                Preconditions$zzc.b("") + uploadDocument +
                Preconditions$zzc.b("") + uploadDocumentMax +
                Preconditions$zzc.b("") + groupActivityRemind +
                Preconditions$zzc.b("") + enableScanMemberAmount +
                Preconditions$zzc.b("") + enableScanMemberOnlineAmount +
                Preconditions$zzc.b("") + createGroup +
                Preconditions$zzc.b("") + enableScanMemberInfo +
                Preconditions$zzc.b("") + hideFriendOnlineState +
                '}';
    }
}

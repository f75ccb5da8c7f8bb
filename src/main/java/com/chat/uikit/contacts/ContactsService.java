package com.chat.uikit.contacts;

import com.chat.base.net.ApiCall;
import com.chat.uikit.group.GroupEntity;

import java.util.List;

import retrofit2.http.GET;

/** Contacts calls of the chat API. */
public interface ContactsService {
    /** The groups the user is in (saved to the contacts). */
    @GET("group/my")
    ApiCall<List<GroupEntity>> myGroups();
}

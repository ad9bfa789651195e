/*
 * Checks that a profile put into HiHealthDataStore comes back through UserProvider as a single
 * UserProfileInfo. Personal-data access is requested through AuthService first and waited on with
 * blockingFirst, so the query runs only after the grant is in place.
 */
package com.huawei.hiresearch.sensor.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.PersonalDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.service.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user profile, read through the health kit (its stand-in holds what the test puts in).
 */
@RunWith(RobolectricTestRunner.class)
public class UserProviderTest {
    @Test
    public void profileUserInfoJoinsGenderBirthdayHeightAndWeight() {
        Context context = RuntimeEnvironment.getApplication();
        // Without this grant the profile query would run without personal-data permission;
        // blockingFirst makes sure the request has finished first.
        new AuthService(context, 60000).requestAuth(new HiResearchDataPermissionConfig(new PersonalDataPermissionConfig(1)))
            .blockingFirst();
        // The arguments are gender, birthday, height and weight in the order the assertions read
        // them back; the birthday stays one packed integer and is compared as is.
        HiHealthDataStore.putUserInfo(context, 1, 19900215, 176, 68.5f);

        UserProfileInfoResp response =
            (UserProfileInfoResp) new UserProvider(context, 60000).queryProfileUserInfo().blockingFirst();

        assertTrue(response.getSuccess());
        UserProfileInfo info = response.getData();
        // Gender and birthday come back as Integer objects, so they are compared with boxed
        // values, while height is a plain int.
        assertEquals(Integer.valueOf(1), info.getGender());
        assertEquals(Integer.valueOf(19900215), info.getBirthday());
        assertEquals(176, info.getHeight());
        assertEquals(68.5f, info.getWeight(), 0.001f);
    }
}

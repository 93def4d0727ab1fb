/*
 * Exposes the mock HR lookups over HTTP under /mockremoteuser. Each of its two POST endpoints
 * takes a JSON query body and returns the service's FetchResponse unchanged.
 */
package com.calrenor.orgusermock.web;

import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orgusermock.service.MockUserService;
import com.calrenor.sync.params.HrOrgQuery;
import com.calrenor.sync.params.HrUserQuery;
import com.calrenor.sync.results.FetchResponse;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mockremoteuser")
@Api(tags = "远程接口模拟")
public class MockUserController {

    @Autowired
    private MockUserService mockUserService;

    @PostMapping("/getUserInfo")
    public FetchResponse<HrUserInfo> getUserInfo(@RequestBody HrUserQuery userQuery){
        // The request body is bound to an HrUserQuery, so paging and filters come entirely from
        // that body.
        return mockUserService.listUsers(userQuery);
    }

    @PostMapping("/getOrgInfo")
    public FetchResponse<HrOrgInfo> getOrgInfo(@RequestBody HrOrgQuery orgQuery){
        // Follows the same pattern for organizations, delegating to getOrgInfo.
        return mockUserService.getOrgInfo(orgQuery);
    }
}

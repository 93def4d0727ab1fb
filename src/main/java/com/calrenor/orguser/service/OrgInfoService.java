package com.calrenor.orguser.service;

import com.calrenor.commontree.HrOrgNode;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;

/**
 * Service for department records stored under TABLE_CODE. listHrOrg and listNode return HrOrgNode
 * tree nodes, while the other lookup methods return HrOrgInfo records.
 */
public interface OrgInfoService{
	String TABLE_CODE = "BOE_ORG_INFO";
	/**
	 * 根据当前系统获取对应的根ID
	 */
	String getRootId();

	/**
	 * 批量添加OrgInfo信息。
	 * @return void
	 */
	void batchAddOrgInfo(List<HrOrgInfo> hrOrgInfos);

	/** 
	 * 添加OrgInfo信息。
	 * @return String
	 */
	String addOrgInfo(HrOrgInfo hrOrgInfo);
	
	/** 
	 * 更新OrgInfo信息。
	 * @return void
	 */
	void updateOrgInfo(HrOrgInfo hrOrgInfo);
	
	/** 
	 * 删除OrgInfo信息。
	 * @return void
	 */
	void deleteOrgInfo(String[] orgIds);
	
	/** 
	 * 获取OrgInfo详细信息。
	 * @return HrOrgInfo
	 */
	HrOrgInfo getOrgInfo(String orgId);

	/**
	 * 获取多个机构信息
	 * @param orgInfoCodes
	 */
	List<HrOrgInfo> listHrOrgInfos(String[] orgInfoCodes);
	/** 
	 * 获取OrgInfo列表。
	 * @return List
	 */
	List<HrOrgInfo> listHrOrgInfos(ValueMap valueMap, Page page);
	
	/** 
	 * 修改当前机构及其所有子机构的dataPath
	 * @return void
	 */
	void updateAllDataPath(String orgId);

	/**
	 * Takes explicit department ids and returns them as tree nodes, unlike listHrOrgInfos, which
	 * returns flat records.
	 */
	List <HrOrgNode> listHrOrg(String[] orgIds);

	/**
	 * The isRecursive flag lists the whole subtree under orgId rather than its direct children,
	 * with orgId as the starting point of the listing.
	 */
	List<HrOrgNode> listNode(boolean isRecursive, String orgId);
}

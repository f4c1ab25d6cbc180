/*
 * Spring service for history records, built on HistoryDao. It reads records (all rows, by device
 * id, by id, or by a name pattern) and adds, edits or deletes them. Each write is reported as a
 * Result holding a success flag and a message, and no exception is thrown for a row count of zero.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.HistoryDao;
import com.valsarix.vm.entity.HistoryEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class HistoryService  {
	
    @Autowired
   	private HistoryDao historyDao;
	
	public List<HistoryEntity> listAll() {
		return historyDao.listAll();
	}
    
	/**
	 * Builds a tk.mybatis Example with one equality test on the deviceId property.
	 */
	public List<HistoryEntity> listByDeviceId(int deviceId) {
		Example example = new Example(HistoryEntity.class);
		example.createCriteria().andEqualTo("deviceId", deviceId);
		return historyDao.selectByExample(example);
	}

	/**
	 * An Example with no criteria has no WHERE condition, so every row is returned through the
	 * generic mapper, not through the dao's own listAll query.
	 */
	public List<HistoryEntity> getAllRecord() {
		Example example = new Example(HistoryEntity.class);
		return historyDao.selectByExample(example);
	}
	
	public Result<String> add(HistoryEntity data) {
		// The id is cleared so the database assigns it; insertSelective writes only non-null
		// fields.
		data.setId(null);
		boolean flag = true;
		String msg = "";
		int index = historyDao.insertSelective(data);
		if (index == 0) {
			flag = false;
			msg = "添加历史信息失败!";
		} else {
			msg = "添加历史信息成功!";
		}
		return Result.result(flag, msg, msg);
	}
	
	public Result<String> edit(HistoryEntity data) {
		boolean flag = true;
		String msg = "";
		// Looking the row up first lets a missing id be reported separately from an update that
		// changes zero rows.
		HistoryEntity tmpData = historyDao.selectByPrimaryKey(data.getId());
		if (tmpData != null) {
			int index = historyDao.updateByPrimaryKeySelective(data);
			if (index == 0) {
				flag = false;
				msg = "历史信息修改失败!";
			} else {
				msg = "历史信息修改成功!";
			}
		} else {
			flag = false;
			msg = "历史信息不存在!";
		}

		return Result.result(flag, msg, msg);
	}
	
	public Result<String> delete( List<Integer> ids) {
		boolean flag = true;
		String msg  = "";
		// Each id is deleted on its own and the loop keeps going after a failure; with ids [3, 4]
		// and only 3 present, the message notes success for 3 and failure for 4, and flag is
		// false. An empty list gives flag true and an empty message.
		for (Integer id : ids) {
			int index = historyDao.deleteByPrimaryKey( id);
			if (index == 0) {
				flag = false;
				msg += "信息删除失败!" + id + ";";
			} else {
				msg += "信息删除成功!" + id + ";";
			}
		}
		return Result.result(flag, msg, msg);
	}
	
	public Result<List<HistoryEntity>> findByName(String name){
		if(name!=null && !"".equals(name)) {
			// The name gets % on both sides before it goes to the dao. A null or empty name
			// returns a failed Result with null data.
			List<HistoryEntity> list = historyDao.findByName("%"+name+"%");
			return   Result.success(list);  
		}else {
			return  Result.result(false, "名称不能为空", null);  
		}
	}
	
    public HistoryEntity getHistory(Integer id) {
		return historyDao.selectByPrimaryKey(id);
	}

}
